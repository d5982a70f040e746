package app.xml;

import app.net.Check;
import app.collect.ChainedHashMap;
import app.collect.KeyValueIndexMap;
import app.util.CharDecoder;
import app.util.CurrentDir;
import app.util.Described;
import app.util.DecodeException;
import app.util.Lexer;
import app.util.PartFile;
import app.util.SourcePosition;
import app.util.StringCharSource;
import app.util.TextBuilder;

import java.io.File;
import java.io.UnsupportedEncodingException;

/**
 * Parses XML text into an object graph of {@link XmlElement}'s.  Methods in
 * this class raise {@link app.util.DecodeException}'s when they detect
 * errors in the input, such as more than 1 top-level element.
 */
public final class XmlParser extends Lexer {
    /**
     * describe() compares against this instance by identity and prints attributes when it matches.
     */
    public static final PartFile UNSPECIFIED_SOURCE =
        new PartFile("Unspecified XML stream");

    /**
     * Maximum number of entity expansions in one document (the default
     * used by the JDK's XML parsers).
     */
    private static final int MAX_ENTITY_EXPANSIONS = 64000;
    
    /**
     * Accept attributes without values and mismatched end tags.
     */
    private boolean lenient;

    /**
     * Lower-case tag names and classify HTML block and inline tags.
     */
    private boolean htmlMode;

    /**
     * Set to true if this document should include XML comments.
     */
    private boolean keepComments;

    /**
     * Name of the first element left open by a mismatched end tag.
     */
    private String unmatchedName;

    /**
     * Map used to expand entity references in an XML stream.
     */
    private ChainedHashMap entities;

    /**
     * Directory of the source file, if known.
     */
    private File baseDirectory;

    /**
     * Parser whose entity text this parser reads, or null for a document.
     */
    private XmlParser parent;

    /**
     * Name of the entity whose text this parser reads, or null.
     */
    private String expandedEntity;

    /**
     * Name of the entity most recently returned by {@link #parseEntity}.
     */
    private String lastEntity;

    /**
     * Number of entity expansions in this document, shared with nested
     * parsers.
     */
    private int[] expansionCount = new int[1];

    /**
     * Creates a parser for nested text that shares the parent's entities.
     */
    private XmlParser(XmlParser parent, CharDecoder reader)
      throws DecodeException {
        // Nested text reports the parent's current position in errors, not positions inside the
        // entity text.
        this(parent.source, reader);
        // The entity map is shared, so declarations read anywhere are visible to all parsers of
        // this document.
        this.entities = parent.entities;
        this.parent = parent;
        // The nested parser records which entity it reads, and parseEntity walks the parent chain
        // to find recursion.
        this.expandedEntity = parent.lastEntity;
        // The same array is shared, not copied, so expansions in nested text count toward one
        // per-document total.
        this.expansionCount = parent.expansionCount;
    }

    /**
     * Creates an XML parser, recording the stream location of the start
     * of this document.
     */
    private XmlParser(SourcePosition doc, CharDecoder reader)
      throws DecodeException {
        super(doc, reader);
        // Without a file the base directory stays null. A file with no parent directory uses the
        // current directory.
        File file = source.file();
        if (file != null) {
            this.baseDirectory = file.getParentFile();
            if (this.baseDirectory == null) {
                this.baseDirectory = CurrentDir.CURRENT_DIR;
            }
        }
        
    }

    /**
     * Returns true if the character may start an XML name.
     */
    private static boolean isNameStart(char ch) {
        // Digits, '-' and '.' cannot start a name but may follow, e.g. "a-b.c:1" is read whole.
        return Character.isLetter(ch) || ch == '_' || ch == ':';
    }

    /**
     * Reads an XML Name, as a sequence consisting of
     * <ul>
     * <li>A letter, as defined by {@link Character#isLetter(char)}, an
     * underscore or a colon.
     * <li>Then letters, digits, letter numbers, marks, '_', '-', ':' or '.'.
     * </ul>
     * Skips any trailing whitespace.
     * @return the Name read.
     * @throws DecodeException If {@link #current} does not start a name.
     */
    private String parseName() throws DecodeException {
        char ch = advance();
        if (isNameStart(ch)) {

            TextBuilder name = new TextBuilder();
            name.appendChar(ch);
            while (true) {
                ch = current;
                boolean okay;
                switch (Character.getType(ch)) {
                case Character.COMBINING_SPACING_MARK:
                case Character.DECIMAL_DIGIT_NUMBER:
                case Character.ENCLOSING_MARK:
                case Character.LETTER_NUMBER:
                case Character.LOWERCASE_LETTER:
                case Character.MODIFIER_LETTER:
                case Character.NON_SPACING_MARK:
                case Character.OTHER_LETTER:
                case Character.TITLECASE_LETTER:
                case Character.UPPERCASE_LETTER:
                    okay = true;
                    break;

                case Character.CONNECTOR_PUNCTUATION:
                    // The normal underscore
                    okay = (ch == '_');
                    break;

                case Character.DASH_PUNCTUATION:
                    okay = (ch == '-');
                    break;

                case Character.OTHER_PUNCTUATION:
                    // Colon/period
                    okay = (ch == ':') || (ch == '.');
                    break;

                default:
                    okay = false;
                }
                if (! okay) {
                    // Skip trailing whitespace
                    skipSpace(true);
                    // Interned so that callers can compare names with ==.
                    return name.toString().intern();
                }
                name.appendChar(advance());
            }
        }
        else throw
            new DecodeException(this, "An XML name was expected here");
    }

    /**
     * Skips space characters. This will recognize:
     * <ul>
     * <li>spaces, tabs, line feeds and carriage returns
     * <li>lines starting with '#'
     * <li>comments starting with &lt;!, if <code>external</code> is true
     * </ul>
     * @param external whether comments are skipped as well
     */
    private void skipSpace(boolean external) 
      throws DecodeException {

        while (true) {
            switch (current) {
            case '\t':
            case '\n':
            case '\r':
            case ' ':
                advance();
                break;
            case '#':
                // Skip the comment line
                do {
                    advance();
                }
                while ((current != '\n') && (current != '\uFFFE'));
                break;
            case '<':
                if (!external) {
                  return;
                }
                else {
                  advance();
                  // With external set, any '<' must start "<!--", or expect throws.
                  expect("<...<", '!');
                  parseComment(source);
                  break;
                }
            default:
                return;
            }
        }
    }

    /**
     * Parse the {@link ChainedHashMap attributes} (if any) of an XML
     * element.
     */
    private void parseAttributes(ChainedHashMap attributes)
      throws DecodeException {

        while (isNameStart(current)) {
            String key = parseName().intern();
            String value;
            // Lenient mode accepts a bare attribute: "<input disabled>" stores disabled as "".
            if (lenient && (current != '=')) {
                value = "";
            }
            else {
                expect(key, '=');
                value = parseQuoted(11);
            }
            // A repeated attribute is an error even in lenient mode.
            if (attributes.contains(key)) {
                throw new DecodeException(source,
                  "\n" + key + " attribute multiply defined");
            }
            else {
                attributes.put(key, value);
            }
        }
    }

    /**
     * Parse a single XML document, failing on a stray end tag.
     */
    private void parseDocument(DocumentState state, app.xml.TextBuilder document) 
        throws DecodeException {
        // At document level any end tag is stray. In lenient mode the message names the element
        // that was left open.
        String finalName = parseContent(state, document);
        if (finalName != null) {
            if (unmatchedName != null) {
                throw new DecodeException(source, "Expected </" + 
                    unmatchedName + ">, not </" + finalName + ">");
            }
            else {
                throw new DecodeException(source, 
                  "Expected EOF, not </" + finalName + ">");
            }
        }
    }

    /**
     * This always throws. The return type lets it sit where an entity value is expected.
     */
    private ExternalEntity rejectExternal() throws DecodeException {
        throw new DecodeException(source,
            "External entities are not supported");
    }

    /**
     * Reads text into <code>result</code> until one of
     * <code>endingChars</code> or EOF is reached.  The escape mode is
     * 10 (no entity references), 11 (attribute values: references are
     * expanded and whitespace is normalized) or 12 (entity values: only
     * character references are expanded).
     */
    private void parseText(int escapeSlot, String endingChars,
      TextBuilder result) 
      throws DecodeException {

        while (true) {
            char ch;
            // With null endingChars the text runs to end of input.
            if (((endingChars == null) || (endingChars.indexOf(current) == -1))
                    && (current != '\uFFFE')) {
                ch = advance();
            }
            else {
                return;
            }
            if ((ch == '&') && (escapeSlot != 10)) {
                if (current == '#') {
                    result.appendCodePoint(parseCharRef());
                }
                else if (escapeSlot == 12) {
                    // Mode 12 keeps a named reference unexpanded, so the '&' and the name stay as
                    // text to be expanded where the entity is used.
                    result.appendChar('&');
                }
                else {
                    
                    if (escapeSlot != 11) {
                      // Only mode 11 can reach this point.
                      Check.fail("example.util.xml.XmlParser.java(XmlParser.java:460)");
                    }
                    Object expand = parseEntity();
                    if (expand instanceof Character) {
                        // Whitespace from a single-character entity is normalized like literal
                        // text.
                        result.appendChar(normalizeSpace(((Character) expand).charValue()));
                    }
                    else if (expand instanceof String) {
                        // Multi-character entity text goes through a nested parser in the same
                        // mode, writing into the same builder. With no ending characters it reads
                        // all of the text, and the recursion and expansion limits apply to it.
                        new XmlParser(this, 
                            new StringCharSource((String) expand)).parseText(
                          escapeSlot, null, result);
                    }
                    else throw new DecodeException(source, 
                        "External entities not allowed in attributes");
                }
            }
            else if (escapeSlot != 11) {
                result.appendChar(ch);
            }
            else if (ch == '<') {
                // A raw '<' is an error in attribute values.
                throw new DecodeException(this, 
                    "< must be escaped as &lt; in attribute strings");
            }
            else {
                // Attribute whitespace is normalized, e.g. "a\tb" becomes "a b".
                result.appendChar(normalizeSpace(ch));
            }
        }
    }
    
    /**
     * Replaces carriage returns, line feeds and tabs by a space.
     */
    private static char normalizeSpace(char ch) {
        if ((ch == '\r') || (ch == '\n') || ch == '\t') {
            return ' ';
        }
        else return ch;
    }

    /**
     * Parse an arbitrary sequence of text, entities, comments and elements,
     * adding the nodes to <code>out</code>.
     * @return the name found in an end tag, "" for &lt;/&gt;, or null at EOF.
     */
    private String parseContent(DocumentState state, app.xml.TextBuilder out)
            throws DecodeException {

        while (true) {
            char ch;

            switch (current) {
            case ' ':
            case '\t':
            case '\r':
            case '\n':
                out.appendChar(advance());
                break;
            case '&': {
                // Entity or character reference
                advance();
                if (current == '#') {
                    out.beginText(source).appendCodePoint(parseCharRef());
                    break;
                }
                // The '&' is already consumed. Multi-character text is parsed as markup into the
                // same collector with a null state. A stray end tag in it fails in parseDocument.
                Object entity = parseEntity();
                if (entity instanceof Character) {
                    out.beginText(source).appendChar(((Character) entity).charValue());
                    break;
                }
                // Parse the entity text as content
                new XmlParser(this, new StringCharSource((String) entity))
                    .parseDocument(null, out);
                break;
            }
            case '\uFFFE':
                // End of input
                unmatchedName = null;
                return null;
            case '<': {
                advance();
                // The '<' position is kept for error messages and as the node position.
                SourcePosition tagSource = source;
                switch (current) {
                case '?': {
                    // A processing instruction
                    advance();
                    String piName = parseName();
                    if (piName.equals("xml")) {
                        // Process the prologue
                        ChainedHashMap attributes;
                        // The xml declaration's attributes go into the document state when there
                        // is one, otherwise into a scratch map.
                        if (state != null) {
                            attributes = state.attributes;
                        }
                        else {
                            attributes = new ChainedHashMap(8, (byte) 0);
                        }
                        parseAttributes(attributes);
                        expect("<?xml...", '?');
                        // The encoding switches only when the decoder allows it. A missing,
                        // unknown or unsupported encoding keeps the current decoder.
                        if (decoder.canDecode()) {
                            Object encoding = attributes.transform("encoding");
                            if (encoding instanceof String) {
                                try {
                                    CharDecoder newDecoder = 
                                        decoder.decode((String) encoding);
                                    if (newDecoder != null) {
                                        this.decoder = newDecoder;
                                    }
                                }
                                catch (UnsupportedEncodingException err) {
                                    // Exception ignored
                                }
                            }
                        }
                        expect("<?xml...?", '>');
                    }
                    else {
                        // Read up to the closing ?>
                        TextBuilder data = new TextBuilder();
                        do {
                            ch = advance();
                            if ((ch == '?') && (current == '>')) {
                                advance();
                                break;
                            }
                            else {
                                checkNotEof(tagSource,
                                    "Processing instruction");
                                data.appendChar(ch);
                            }
                        }
                        while (true);
                        data.trimLeading().toString();
                        
                        // Add the element
                        ChainedHashMap elementAttributes = 
                            new ChainedHashMap(1, (byte) 0);
                        elementAttributes.put("data", data.toString());
                        // A processing instruction becomes an element named "?" plus its target,
                        // with the raw text in "data".
                        out.addNode(new XmlElement("?" + piName, 
                            elementAttributes, null, tagSource));
                    }
                    break;
                }
                case '/': {
                    // An end tag (handled in the caller)
                    advance();
                    String finalName;
                    // "</>" gives "", which matches any open element.
                    if (current != '>') {
                        finalName = parseName();
                    }
                    else {
                        // An empty end tag </> closes any element
                        finalName = "";
                    }
                    // Reset on each end tag, so unmatchedName only names an element left open
                    // while this end tag is passed outward.
                    unmatchedName = null;
                    return finalName;
                }
                case '!': {
                    advance();
                    switch (current) {
                    case '-': {
                        // Comment
                        String comment = parseComment(tagSource);
                        // Null unless keepComments is set, which parse() turns off, so comments
                        // are dropped there.
                        if (comment != null) {
                            KeyValueIndexMap attributes = 
                                new KeyValueIndexMap(1);
                            attributes.put("text", comment);
                            out.addNode(new XmlElement("!--", 
                                attributes, tagSource));
                        }
                        break;
                    }
                    case '[': {
                        // Cdata section
                        advance();
                        
                        // CDATA block &lt;![CDATA[...]]&gt;.  We absorb
                        // everything until the matching ]]&gt;.
                        String flag = parseName();
                        if (flag.equals("CDATA")) {
                            
                            expect("<![CDATA", '[');
                            SourcePosition at = source;
                            TextBuilder cdata = new TextBuilder();
                            
                            do {
                                
                                ch = advance();
                                // Two ']' might end the block. Any further ']' belong to the text,
                                // e.g. "<![CDATA[a]]]>" gives "a]".
                                if (ch == ']' && current == ']') {
                                    // This could be the end of the block
                                    advance();
                                    // Extra ] characters belong to the text
                                    while (ch == current) {
                                        cdata.appendChar(advance());
                                    }
                                    if (current == '>') {
                                        // End of block reached
                                        advance();
                                        out.addNode(
                                            new TextNode(at, cdata.toString()));
                                        break;
                                    }
                                    else {
                                        // This is not the end: both brackets are kept, one here
                                        // and one on the next line.
                                        cdata.appendChar(ch);
                                    }
                                }
                                cdata.appendChar(ch);
                                // Checked on each character, so an unterminated block reports the
                                // tag's start position.
                                checkNotEof(tagSource, "CDATA");
                            }
                            while (true);
                            break;
                        }
                        else {
                            throw new DecodeException(tagSource,
                              "<![" + flag + "[...]]> sections are not supported");
                        }
                    }
                    default: {
                        // Document type declaration
                        String directive = parseName();
                        // Declarations are taken only at document level. Nested content, including
                        // entity text, gets a null state.
                        if (state == null) {
                            throw new DecodeException(tagSource,
                              "<!" + directive + "...> not allowed inside element");
                        }
                        else if (directive.equals("DOCTYPE")) {
                            state.doctypeName = parseName();
                            // Any DOCTYPE without an internal subset, such as <!DOCTYPE html>,
                            // ends here, since rejectExternal() always throws.
                            if (current != '[') {
                                state.externalEntity = rejectExternal();
                            }
                            if (current == '[') {
                                advance();
                                parseDtdInternal(source);
                                expect("internal DTD fragment", ']');
                            }
                            expect("<!DOCTYPE...", '>');
                            break;
                        }
                        else throw new DecodeException(source, 
                          "<!" + directive + "...> cannot be parsed");
                    }
                    }
                    break;
                }
                default: {
                    // Open-element tag
                    String name = parseName();
                    app.xml.TextBuilder childContent = new app.xml.TextBuilder(this);
                    childContent.flushed = out.flushed;
                    // The lower-cased name is used only to classify the tag. The element keeps its
                    // name as written, e.g. "H1" stays "H1" while "h1" is tested.
                    if (htmlMode && ! out.flushed) {
                        // Convert the name to lower case.
                        int length = name.length();
                        String lower;
                        loop_lower:
                        for (int i = 0; true; ++i) {
                            if (i >= length) {
                                lower = name;
                                break loop_lower;
                            }
                            else {
                                char ch2 = name.charAt(i);
                                char lowerCh = Character.toLowerCase(ch2);
                                if (lowerCh == ch2) {
                                    continue loop_lower;
                                }
                                else {
                                    // Convert it...
                                    TextBuilder lowerBuilder = new TextBuilder(length);
                                    if (i > 0) {
                                        lowerBuilder.appendRange(name, 0, i);
                                    }
                                    lowerBuilder.appendChar(lowerCh);
                                    for (++i; i < length; ++i) {
                                        lowerBuilder.appendChar(
                                            Character.toLowerCase(name.charAt(i)));
                                    }
                                    lower = lowerBuilder.toString();
                                }
                                break loop_lower;
                            }
                        }

                        // Interned so that == matches the string literals below, which Java
                        // interns.
                        lower = lower.intern();
                        if ((lower == "p") || (lower == "pre") ||
                            (lower == "h1") || (lower == "h2") ||
                            (lower == "h3") || (lower == "h4") ||
                            (lower == "h5") || (lower == "h6") ||
                            (lower == "address") || 
                            (lower == "legend") ||
                            (lower == "fieldset")) {
                            // Block tags mark the child content only
                            childContent.flushed = true;
                        }
                        else if ((lower == "tt") ||
                                 (lower == "i") ||
                                 (lower == "b") ||
                                 (lower == "big") ||
                                 (lower == "small") ||
                                 (lower == "em") ||
                                 (lower == "strong") ||
                                 (lower == "dfn") ||
                                 (lower == "code") ||
                                 (lower == "samp") ||
                                 (lower == "kbd") ||
                                 (lower == "var") ||
                                 (lower == "cite") ||
                                 (lower == "abbr") ||
                                 (lower == "acronym") ||
                                 (lower == "q") ||
                                 (lower == "sub") ||
                                 (lower == "sup") ||
                                 (lower == "span") ||
                                 (lower == "bdo") ||
                                 (lower == "a") ||
                                 (lower == "object") ||
                                 (lower == "script") ||
                                 (lower == "map") ||
                                 (lower == "textarea") ||
                                 (lower == "label") ||
                                 (lower == "button") ||
                                 (lower == "img") ||
                                 (lower == "br") ||
                                 (lower == "input") ||
                                 (lower == "param")) {
                            // Inline tags mark both the child and this content
                            childContent.flushed = true;
                            // Inline tags set the flag on the surrounding content as well, while
                            // block tags set it only on their own content.
                            out.flushed = true;
                        }
                    }
                    
                    // Add a child and continue
                    ChainedHashMap elementAttributes = 
                        new ChainedHashMap(8, (byte) 0);
                    parseAttributes(elementAttributes);
                    // A self-closing tag has no content and no end tag to match.
                    if (current == '/') {
                        advance();
                        expect("<" + name + ".../", '>');
                    }
                    else {
                        expect("<" + name + "...", '>');
                        String finalName = parseContent(null, childContent);
                        // == is valid because parseName() interns and "" is an interned literal.
                        // An empty end tag "</>" therefore closes any element.
                        if ((finalName != name) && (finalName != "")) {
                            if (lenient) {
                                // In lenient mode the open element becomes an empty "-name" node,
                                // and its content is moved up as siblings. The stray end tag is
                                // then passed outward for an enclosing element to match.
                                out.addNode(new XmlElement("-" + name, 
                                    elementAttributes, null, tagSource));
                                out.appendFrom(childContent);
                                // Only the first element left open is kept, for the message in
                                // parseDocument.
                                if (unmatchedName == null) {
                                    unmatchedName = name;
                                }
                                return finalName;
                            }
                            // All should fail in strict mode
                            else if (finalName == null) {
                                throw new DecodeException(source, 
                                    "EOF with missing </" + name + ">");
                            }
                            else {
                                throw new DecodeException(source,
                                    "Expected </" + name + 
                                    ">, not </" + finalName + ">");
                            }
                        }
                        else {
                            // Skip the closing tag name above
                            expect("</" + finalName, '>');
                        }
                    }
                    
                    out.addNode(new XmlElement(name, elementAttributes,
                        childContent.getNodes(), tagSource));
                    break;
                }
                }
                break;
            }
            default: {
                // The text runs on across whitespace until '<', '&' or end of input.
                TextBuilder text = out.beginText(source);

                // Collect all text up to the next significant character.
                do {
                    text.appendChar(advance());
                } while ((current != '<') && (current != '&') && (current != '\uFFFE'));
            }
            }
        }
    }

    /**
     * True for a non-empty text of letters, digits and ".:+-_~", e.g. "a.b-1". False for "" or "a
     * b".
     */
    static final boolean isValidToken(String text) {
        if (text.length() == 0) {
            return false;
        }
        else {
            for (int i = 0; i < text.length(); ++i) {
                char ch = text.charAt(i);
                if (! Character.isLetterOrDigit(ch) &&
                    (".:+-_~".indexOf(ch) < 0)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Parses a character reference of the form &amp;#n; (decimal) or
     * &amp;#xn; (hexadecimal).
     * Immediately <em>before</em> any call to this method,
     * {@link  #current} is required to be the '#'.  Immediately afterwards
     * {@link  #current} begins with the first character after the ';'.
     * @return the code point of the reference.
     */
    private int parseCharRef()
      throws DecodeException {
        advance(); // Skip #
        int value = 0;
        // The hex form needs a lower-case 'x'. "&#65;" and "&#x41;" both give 65.
        if (! Character.isDigit(current)) {
            expect("&#", 'x');
            if (Character.digit(current, 16) == -1) {
                throw new DecodeException(this,
                    "Expected a hexadecimal digit after &#x");
            }
            do {
                int digit = Character.digit(current, 16);
                if (digit == -1) {
                    break;
                }
                value = value * 16 + digit;
                if (value > Character.MAX_CODE_POINT) {
                    throw new DecodeException(this,
                        "Character reference out of range");
                }
                advance();
            }
            while (true);
        }
        else {
            do {
                value = value * 10 + Character.digit(advance(), 10);
                if (value > Character.MAX_CODE_POINT) {
                    throw new DecodeException(this,
                        "Character reference out of range");
                }
            }
            while (Character.isDigit(current));
        }

        expect("&#xxx", ';');

        return value;
    }

    /**
     * Parses an entity reference, returning the entity text or the
     * corresponding character.  Assumes that the &amp;
     * which started the entity has already been consumed.
     * @return a String representing the entity or a Character if the
     * entity consists of a single character.
     */
    private Object parseEntity()
      throws DecodeException {

        String entityName = parseName();
        // parseName skips space, so "&amp ;" is accepted.
        expect('&' + entityName, ';');

        Object entityValue = entities.transform(entityName);

        if (entityValue == null) {
            throw new DecodeException(source,
              "Unknown entity reference &" + entityName + ";");
        }
        if (entityValue instanceof String) {
            // Every parser on the chain that is expanding this same name counts. For example,
            // <!ENTITY a "&a;"> fails on its first use instead of recursing forever.
            for (XmlParser p = this; p != null; p = p.parent) {
                if (entityName.equals(p.expandedEntity)) {
                    throw new DecodeException(source,
                      "Recursive entity reference &" + entityName + ";");
                }
            }
            // Only multi-character (String) entities count. The counter array is shared with
            // nested parsers, so the 64000 limit covers the whole document.
            if (++expansionCount[0] > MAX_ENTITY_EXPANSIONS) {
                throw new DecodeException(source,
                  "Too many entity expansions in document");
            }
            // This must be set before the caller builds the nested parser, because that
            // constructor reads parent.lastEntity as the entity being expanded.
            lastEntity = entityName;
        }
        return entityValue;
    }

    /**
     * Parse a string, delimited by quotation marks or, if unquoted, by
     * whitespace and markup characters.  Afterwards {@link  #current}
     * follows the close quote and any whitespace.
     * 
     * @return the string, after escapes are expanded according to
     * escapeSlot.
     */
    private String parseQuoted(int escapeSlot)
      throws DecodeException {
        
        String endingChars;

        skipSpace(true);
        SourcePosition quoteSource = this.source;

        switch (current) {
            case '"':
                advance();
                endingChars = "\"";
                break;
                
            case '\'':
                advance();
                endingChars = "'";
                break;
                
            case '>':
                advance();
                throw new DecodeException(this, "String expected");
                
            default:
                // An unquoted value ends at whitespace, a quote, '=', '<' or '>'.
                endingChars = " \"'=\t\r\n<>";
                break;
        }

        TextBuilder quoted = new TextBuilder();

        parseText(escapeSlot, endingChars, quoted);
        
        // Only a closing quote is skipped
        if (endingChars != " \"'=\t\r\n<>") {
            checkNotEof(quoteSource, endingChars + "-delimited string");
            advance();
        }

        // Skip whitespace afterwards
        skipSpace(true);
        
        return quoted.toString();
    }
    
    /**
     * Parses the internal DTD fragment, which may contain comments and
     * &lt;!ENTITY ...&gt; declarations, up to the first character that is
     * not a '&lt;'.
     */
    private void parseDtdInternal(SourcePosition tagSource) 
        throws DecodeException {
        
        do {
            // With false, a '<' is left in place, so comments and declarations are handled below.
            skipSpace(false);
            checkNotEof(tagSource, "Internal DTD fragment");
            
            // Any character other than '<' ends the fragment. The caller then expects ']'.
            if (current != '<') {
                // End of fragment
                return;
            }
            SourcePosition entitySource = source;
            advance();
            expect("<", '!');
            if (current == '-') {
                parseComment(entitySource);
                continue;
            }
            String directive = parseName();
            if (! directive.equals("ENTITY")) {
                throw new DecodeException(entitySource,
                    "<!" + directive + "...> is not supported.");
            }

            String entityName = parseName();

            if ((current == '\'') || (current == '"')) {
                // Mode 12 expands only character references here. Named references inside the
                // value are expanded when the entity is used.
                entities.put(entityName, parseQuoted(12));
            }
            else {
                // External entities are rejected
                entities.put(entityName, rejectExternal());
            }
            expect("<!ENTITY...", '>');
        }
        while (true);
    }

    /** Parse a comment -- A tag of the form &lt;!-- ... --&gt;, starting
     * after the "&lt;!".
     * At the end of this method, {@link  #current}
     * immediately follows the final ">" of the comment.
     *
     * @return the comment contents if
     * {@link #keepComments} is set, otherwise null.
     */
    private String parseComment(SourcePosition tagSource)
        throws DecodeException {
        // XML style comment
        expect("<!", '-');
        // Inside the comment "--" must be followed by '>', so text such as "a--b" throws.
        expect("<!-", '-');

        TextBuilder result;
        if (keepComments) {
            result = new TextBuilder();
        }
        else {
            result = null;
        }
        
        // "--" followed by ">" terminates the comment
        while (true) {
            char ch = advance();
            if ((ch == '-') && (current == '-')) {
                advance();
                expect("<!--...--", '>');
                if (result != null) {
                    return result.toString();
                }
                else {
                    return null;
                }
            }
            else {
                if (result != null) {
                    result.appendChar(ch);
                }
                checkNotEof(tagSource, "XML comment");
            }
        }
    }
    
    private void expect(String text, char ch)
      throws DecodeException {
        // One character is consumed whether or not it matches.
        if (advance() == ch) {
            // OK
        }
        else {
            throw new DecodeException(this,
                "Expected '" + ch + "' after " + text);
        }
    }
    
    private void checkNotEof(SourcePosition start, String text) 
      throws DecodeException {
        if (current == '\uFFFE') {
            throw new DecodeException(start, 
                text + " does not termintate until EOF");
        }
    }
    
    /**
     * Parses a string as an XML document, returning its single top-level
     * element.
     */
    public static XmlElement
    parse(final String data)
      throws DecodeException {
        
        PartFile file = UNSPECIFIED_SOURCE;
        CharDecoder decoder = new StringCharSource(data);
        XmlParser parser = new XmlParser(file, decoder);
        parser.keepComments = false;
        DocumentState state = new DocumentState();
        app.xml.TextBuilder document = new app.xml.TextBuilder(parser);

        // The five predefined entities are copied into this parser's own map, so DTD declarations
        // never enter XmlEntities.charByEntity.
        if (parser.entities == null) {
            parser.entities = 
                new ChainedHashMap(XmlEntities.charByEntity.size(), (byte) 0);
        }
        parser.entities.putAll(XmlEntities.charByEntity);
        parser.parseDocument(state, document);
        state.nodes = document.getNodes();

        // Exactly one top-level node is required. The error points at the first node when it is
        // Described.
        if (state.nodes.size() != 1) {
            Described at = parser.source;
            Described highlight;
            if ((state.nodes.size() > 0) && 
                (state.nodes.get(0) instanceof Described)) {
                highlight = (Described) state.nodes.get(0);
            }
            else {
                highlight = at;
            }

            throw new DecodeException(highlight, "XML file has " + 
                state.nodes.size() + " elements");
        }
        else {
            return (XmlElement) state.nodes.get(0); 
        }
    }
}
