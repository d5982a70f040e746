package fi.eldelin.fuugo.template.api.homescreen;

import java.util.Vector;

    /**
     * Class Page implements a page in homescreen.
     *
     *
     */
    public class Page
    {
        private final String name;
        private Vector<Section> sections = new Vector<Section>();

        /**
         * -1 means no id has been set yet; getId then derives one.
         */
        private int id = -1;
        private final int index;
        private String description = null;
        private String version;


        /**
         * Constructor for Page.
         *
         * @param name Name to give the page.
         * @param index Index for the page.
         */
        public Page(String name, int index)
        {
            this.name = name;
            this.index = index;
        }


        public Page(String name, int index, String id)
        {
            this.name = name;
            this.index = index;

            // A null or non-numeric id makes parseInt throw. The exception is swallowed, and the
            // id stays -1 so it is derived later.
            try
            {
                int idValue = Integer.parseInt(id);

                this.id = idValue;
            }
            catch (Exception e)
            {
            }
        }


        public String toString()
        {
            return "Page@name=" + name + ", sections=" + sections.size() + ", id=" + id + ", version=" + version;
        }


        /**
         * Return the name of the page.
         */
        public final String getName()
        {
            return name;
        }


        /**
         * Set a custom version for this page.
         */
        public final void setVersion(String version)
        {
            this.version = version;
        }


        /**
         * Return identifier of the page.
         *
         * If no page id is defined, id is computed based on the contents of the page and returned.
         */
        public final int getId()
        {
            // Hashes the name followed by the section names: "Home" with sections "A" and "B"
            // hashes "HomeAB". The result is cached on the first call, so sections added later do
            // not change it. Splits that join to the same text collide. A hash that happens to
            // equal -1 is recomputed on every call.
            if (id == -1)
            {
                StringBuffer buf = new StringBuffer();

                buf.append(name);

                for (Section ms : sections)
                {
                    buf.append(ms.getName());
                }

                id = buf.toString().hashCode();
            }

            return id;
        }


        /**
         * Return vector of sections belonging to this page.
         */
        public final Vector<Section> getSections()
        {
            return sections;
        }


        /**
         * Add a new section to the page sections list.
         */
        public final void addSection(Section section)
        {
            sections.add(section);
        }


        /**
         * Return index of the page.
         */
        public final int getIndex()
        {
            return index;
        }


        /**
         * Set description for the page.
         */
        public final void setDescription(String desc)
        {
            description = desc;
        }


        /**
         * Return page description, or an empty string if none is set.
         */
        public final String getDescription()
        {
            return (description != null ? description : "");
        }
    }
