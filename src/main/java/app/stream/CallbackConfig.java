package app.stream;

import app.util.DecodeException;
import app.xml.AbstractXmlNode;

public final class CallbackConfig
    {
        public final String type;
        public final String xmlCallback;

        // The only child of the data element, or null when there is no data element
        public final AbstractXmlNode data;

        /**
         * Throws DecodeException when the type or xmlcallback attribute is missing.
         */
        public  CallbackConfig(AbstractXmlNode xml) throws DecodeException {


            this.type=xml.getRequiredAttribute("type");
            this.xmlCallback=xml.getRequiredAttribute("xmlcallback");

            AbstractXmlNode onlyChild=xml.getChildNamed("data");
            if(onlyChild==null)
            {
                this.data=null;
            }
            else
            {
                // The data element's only child is stored, not the element itself.
                this.data=onlyChild.getOnlyChild();
            }
        }
    }
