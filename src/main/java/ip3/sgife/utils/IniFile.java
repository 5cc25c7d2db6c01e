package ip3.sgife.utils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * This class reads data from and writes data to initialization files, the
 * popular ini files used by many programs under Microsoft Windows. This
 * implementation lets an application specify initialization data in an ".ini"
 * file or resource and will simply read that. The application may use this
 * class to have the user change or add values and write out the new values.
 * Adding an entry whose key already exists in a section replaces its value.
 * Currently the implementation does not feature inter-process synchronization
 * and file locking.
 *
 * From the standpoint of ini file format, the sections in the file can have
 * names such as Config, Interfaces or any other string. If the code requests
 * values from a section which does not exist, then an empty vector is simply
 * returned. If the code requests values for a section which has no entries, the
 * empty vector is returned.
 *
 * @see Vector
 */
public class IniFile
{
    /**
     * When false, keys are matched by their upper-cased form, while section names are always
     * matched ignoring case. Change it only before any entries exist, because existing map keys
     * keep the form they were stored with.
     */
    static boolean caseSensitive = false;

    /**
     * This is a list where each element is a Section
     */
    private List sections;

    // private method to find and optionally create a section
    private Section findSection(String name, boolean create)
    {
        // Returns the first section whose name matches ignoring case. A null name never matches,
        // because unnamed sections are skipped and equalsIgnoreCase(null) is false. With create
        // set, a null name gives a new section named null.
        Iterator iterator = sections.iterator();
        Section section = null;
        boolean found = false;
        while (iterator.hasNext()) {
            section = (Section) iterator.next();
            if ((section.getName() != null) && (section.getName().equalsIgnoreCase(name))) {
                found = true;
                break;
            }
        }

        // A created section is appended, so it is written after all existing ones.
        if (found == false && create == true) {
            section = new Section(name);
            sections.add(section);
            return section;
        } else if (found == true) {
            return section;
        } else {
            return null;
        }
    }

    /**
     * Writes out information in this IniFile to an OutputStream as a sequence
     * of bytes.
     *
     * @see OutputStream
     */
    public synchronized void writeStream(OutputStream stream)
    {
        Iterator iterator;
        // Autoflush is on, so every println flushes. The stream is left open for the caller.
        PrintWriter writer = new PrintWriter(stream, true);
        Entry entry;
        String key;
        String value;

        // Iterate over sections
        iterator = sections.iterator();
        while (iterator.hasNext()) {
            Section section = (Section) iterator.next();

            // The unnamed section is written without a header. Only readIniFile places it first.
            if (section.getName() != null) {
                writer.println("[" + section.getName() + "]");
            }

            Iterator iterator1 = section.getEntries().iterator();
            while (iterator1.hasNext()) {
                entry = (Entry) iterator1.next();
                key = entry.getKey();
                value = entry.getValue();
                // isComment must be tested before hasComment, because comment lines also have a
                // comment and no key.
                if (entry.isComment()) {
                    writer.println(";" + entry.getComment());
                } else if (entry.hasComment()) {
                    // Values with a trailing comment are never wrapped.
                    writer.println(key + "=" + value + " ;" + entry.getComment());
                } else if (value.length() > 71 - key.length()) {
                    writer.println(key + "=" + value.substring(0, Math.max(0, 71 - key.length())));
                    for (int ind = Math.max(0, 71 - key.length()); ind < value.length();) {
                        writer.println("_continue_=" + value.substring(ind, ind + Math.min(61, value.length() - ind)));
                        ind += Math.min(61, value.length() - ind);
                    }
                } else {
                    writer.println(key + "=" + value);
                }
            }
            // A blank line follows every section, including an empty one.
            writer.println("");
        }
    }

    /**
     * Reads an InputStream and re-initializes the IniFile object in memory with
     * the information in the stream.
     */
    public synchronized void readStream(InputStream stream)
    {
        // re-initialize the memory objects used
        sections = new LinkedList();

        // create a BufferedReader on the stream for line oriented access
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));

        // now read the ini file
        readIniFile(reader);

        // now close the reader thereby the underlying stream
        try {
            // Closing the reader also closes the caller's stream. A failure on close is ignored.
            reader.close();
        } catch (IOException e) {
        }
    }

    // A utility method that, given a character sequence forms an entry object.
    // A line starting with ';' is a comment line; otherwise key, value and
    // trailing comment are split and the value is trimmed only if requested.
    private Entry parseEntry(String line, boolean trim)
    {
        Entry entry = null;
        // Callers pass only non-empty lines. A leading ';' makes the rest of the line a
        // comment-only entry.
        if (line.charAt(0) == ';') {
            entry = new Entry(line.substring(1, line.length()));
        } else {
            String key = null;
            String value = null;
            String comment = null;
            int equalsIndex = line.indexOf('=');
            int commentIndex = -1;
            int prevIndex = -1;
            // A ';' preceded by a backslash stays as text, and the backslash stays in the value. A
            // leading ';' was handled above, so prevIndex - 1 is never negative.
            while ((prevIndex = line.indexOf(';', prevIndex + 1)) != -1) {
                if (line.charAt(prevIndex - 1) != '\\') {
                    commentIndex = prevIndex;
                    break;
                }
            }
            if (commentIndex == -1) {
                // A line with no '=' and no comment becomes a comment-only entry, so it is written
                // back prefixed with ';'.
                if (equalsIndex == -1) {
                    comment = line;
                } else {
                    // The key is always trimmed. The value is trimmed only when trim is true, so a
                    // continued value keeps its spaces.
                    key = line.substring(0, equalsIndex).trim();
                    if (trim) {
                        value = line.substring(equalsIndex + 1).trim();
                    } else {
                        value = line.substring(equalsIndex + 1);
                    }
                }
            } else {
                // Text before the comment is dropped when it has no '='. An '=' inside the comment
                // does not make a key, so "a ;b=c" yields only the comment "b=c".
                comment = line.substring(commentIndex + 1);
                line = line.substring(0, commentIndex);
                if ((equalsIndex >= 0) && (equalsIndex < commentIndex)) {
                    key = line.substring(0, equalsIndex).trim();
                    if (trim) {
                        value = line.substring(equalsIndex + 1).trim();
                    } else {
                        value = line.substring(equalsIndex + 1);
                    }
                }
            }
            entry = new Entry(key, value, comment);
        }
        return entry;
    }

    // The driver private method that reads and stores sections and key value
    // pairs as well as comments. No interpretation of the significance is
    // done. The preservation of the comments is not a trivial task and requires
    // careful attention.
    protected synchronized void readIniFile(BufferedReader reader)
    {
        // rawLine is the last untrimmed line read and prevLine the one before it. prevEntry holds
        // the pending line, parsed only when a header, another entry or end of input shows nothing
        // more will be appended.
        String rawLine = null;
        String prevEntry = null;
        boolean trim = true;

        // The default section with no name comes first
        Section section = new Section(null);

        // Go on while over all lines read from reader
        while (true) {
            String prevLine;
            String line;
            try {
                prevLine = rawLine;
                line = reader.readLine();
                if (line != null) {
                    rawLine = line;
                    line = line.trim();
                }
                // discard all empty lines
                while ((line != null) && (line.length() < 1)) {
                    // record the previous line for line continuation
                    if ((rawLine != null) && (rawLine.trim().length() > 0)) {
                        prevLine = rawLine;
                    }
                    line = reader.readLine();
                    if (line != null) {
                        rawLine = line;
                        line = line.trim();
                    }
                }
            } catch (IOException e) {
                // On a read error the pending entry and the current section are dropped. Sections
                // already added stay.
                return;
            }
            // if reached eof then exit loop
            if (line == null) {
                break;
            }

            // Lines here are trimmed and non-empty, so charAt(0) is safe.
            if (line.charAt(0) == '[') {
                // its a section
                int endIndex = line.lastIndexOf(']');
                // A '[' line with no ']' is ignored altogether. The name is everything between '['
                // and the last ']', untrimmed inside.
                if (endIndex > 0) {
                    // first add the entry into the last section
                    if (prevEntry != null) {
                        section.addEntry(parseEntry(prevEntry, trim));
                        trim = true;
                        prevEntry = null;
                    }

                    // Now we create a new section. Add the previous section
                    // to the list of sections if it is not a default empty
                    // section. The default section initializes as null and
                    // would not have any entries.
                    if ((section.getName() != null)
                            || ((section.getName() == null) && (section.getEntries().size() > 0))) {
                        // A section is added only when the next header or end of input arrives. A
                        // repeated header therefore creates a second section with the same name,
                        // and lookups find the first.
                        sections.add(section);
                    }
                    int startIndex = 1;
                    section = new Section(line.substring(startIndex, endIndex));
                }
            } else if (line.startsWith("_continue_=")) {
                // A continuation with nothing pending is dropped.
                if (prevEntry != null) {
                    // The previous entry has not been added yet; on the first
                    // continuation it is replaced by its untrimmed raw line so
                    // the continued text is appended without trimming.
                    if (trim && prevLine != null) {
                        prevEntry = prevLine;
                    }
                    trim = false;
                    if (rawLine != null) {
                        // The appended text comes from the untrimmed line, so trailing spaces are
                        // kept. For example, "k=ab" followed by "_continue_=cd" gives the value
                        // "abcd".
                        int eqIndex = rawLine.indexOf("_continue_=");
                        prevEntry = prevEntry.concat(rawLine.substring(eqIndex + "_continue_=".length()));
                    }
                }
            } else {
                // Add previous entry to the section
                if (prevEntry != null) {
                    section.addEntry(parseEntry(prevEntry, trim));
                    trim = true;
                    prevEntry = line;
                } else {
                    prevEntry = line;
                }
            }
        }

        // The last pending entry is added here. The unnamed section is kept only if it received
        // entries, while named ones are kept even when empty.
        if (prevEntry != null) {
            section.addEntry(parseEntry(prevEntry, trim));
        }

        if ((section.getName() != null) || ((section.getName() == null) && (section.getEntries().size() > 0))) {
            sections.add(section);
        }
    }

    /**
     * Removes the section with the name secName.
     * @param secName The name of the section to remove.
     */
    public synchronized void removeSection(String secName)
    {
        // An unknown name has no effect, since the list holds no null.
        sections.remove(findSection(secName, false));
    }

    /**
     * Fetches the Section section and removes the entry from it with the key
     * key.
     */
    public synchronized void removeEntry(String section, String key)
    {
        // A missing section is left alone, so nothing is created or written out.
        Section sec = findSection(section, false);
        if (sec != null) {
            sec.removeKey(key);
        }
    }

    /**
     * This uses a list of strings, each having an equals sign. For each
     * such string, the string up to the equals sign is taken as a key, and the
     * remainder as the value.
     */
    public synchronized boolean putSection(String section, List data)
    {
        // The section is created even when data is empty or holds no usable strings.
        Section sec = findSection(section, true);
        Iterator iterator = data.iterator();
        int eqIndex;
        String key;
        String value;
        String element;

        while (iterator.hasNext()) {
            element = (String) iterator.next();

            // 61 is the char code of '='. Strings without one are skipped. The split is at the
            // first '=', and neither side is trimmed.
            eqIndex = element.indexOf(61);
            if (eqIndex != -1) {
                key = element.substring(0, eqIndex);
                value = element.substring(eqIndex + 1, element.length());
                sec.addEntry(key, value);
            }
        }
        return true;
    }

    /**
     * Store an integer value in the repository.
     * @param section The section in the ini file
     * @param key The key in the section s.t the <i>(section, key)</i> pair can be used for retrieval.
     * @return set to true is successful.
     */
    public synchronized boolean putInt(String section, String key, int value)
    {
        return (putString(section, key, Integer.toString(value)));
    }

    /**
     * Store a string value in the repository corresponding to the input section
     * and key.
     * @param section The section in the ini file
     * @param key The key in the section s.t the <i>(section, key)</i> pair can be used for retrieval.
     * @return set to true is successful.
     */
    public synchronized boolean putString(String section, String key, String value)
    {
        // An existing key keeps its position and trailing comment; only the value is replaced.
        // With caseSensitive false, a null key fails in toUpperCase.
        Section sec = findSection(section, true);
        sec.addEntry(key, value);
        return true;
    }

    /**
     * Retrieves a vector of key=value strings for a given input section
     * @param section The section in the ini file
     * @return the vector of key=value strings
     */
    public synchronized Vector getSection(String section)
    {
        String entry;
        Collection entries;
        Vector result;
        Section sec;
        Entry en;

        // A missing section gives a fresh empty Vector and is not created.
        sec = findSection(section, false);
        if (sec == null) {
            return new Vector();
        }
        entries = sec.getEntries();
        result = new Vector(entries.size());

        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            en = (Entry) iterator.next();
            // Comment lines are left out and trailing comments dropped. Continued values come back
            // joined.
            if (!en.isComment()) {
                entry = en.getKey() + "=" + en.getValue();
                result.add(entry);
            }
        }
        return result;
    }

    /**
     * Returns the names of all the sections as a list of Strings.
     * @return the names of all the sections as a list of Strings.
     */
    public synchronized Enumeration getSectionNames()
    {
        // The names are copied now, so later changes do not affect the enumeration. The unnamed
        // section is not listed.
        return new SectionNames(sections);
    }

    /**
     * Retrieves an integer value corresponding to the input section and key.
     * @param section The section in the ini file
     * @param key The key in the section s.t the <i>(section, key)</i> pair can be used for retrieval.
     * @return the integer value, or defaultVal if it is missing or not a number
     */
    public synchronized int getInt(String section, String key, int defaultVal)
    {
        String aStr = getString(section, key, null);
        if (aStr == null) {
            return defaultVal;
        }
        try {
            // parseInt does not trim, so " 12" stored through putString yields defaultVal. Values
            // read from a file are already trimmed unless continued.
            return Integer.parseInt(aStr);
        } catch (NumberFormatException ne) {
            return defaultVal;
        }
    }

    /**
     * Retrieves an integer value corresponding to the input section and key. If
     * the <i>(section, key)</i> pair is not found, 0 is returned. Use the other
     * form of this method to return a default value other than 0 in case of
     * invalid index.
     * @param section The section in the ini file
     * @param key The key in the section s.t the <i>(section, key)</i> pair can be used for retrieval.
     * @return the integer value, or 0 if it is missing or not a number
     * @see #getInt(String section, String key, int defaultVal)
     */
    public synchronized int getInt(String section, String key)
    {
        return getInt(section, key, 0);
    }

    /**
     * Retrieves a String value corresponding to the input section and key. If
     * the <i>(section, key)</i> pair is not found, defaultVal is returned.
     * @param section The section in the ini file
     * @param key The key in the section s.t the <i>(section, key)</i> pair can be used for retrieval.
     * @return the stored value, or defaultVal if it is not found
     * @see #getString(String section, String key)
     */
    public synchronized String getString(String section, String key, String defaultVal)
    {
        Section sec = null;
        String result = null;
        sec = findSection(section, false);
        if (sec != null) {
            result = sec.getValue(key);
        }
        // Only a missing key yields defaultVal. A stored empty value is returned as "".
        if (result == null) {
            return defaultVal;
        }
        return result;
    }

    /**
     * Retrieves a String value corresponding to the input section and key. If
     * the <i>(section, key)</i> pair is not found, empty string is returned.
     * @param section The section in the ini file
     * @param key The key in the section s.t the <i>(section, key)</i> pair can be used for retrieval.
     * @return the stored value, or an empty string if it is not found
     * @see #getString(String section, String key, String defaultVal)
     */
    public synchronized String getString(String section, String key)
    {
        return getString(section, key, "");
    }

    public IniFile(InputStream is)
    {
        this.sections = new LinkedList();
        readStream(is);
    }

    /**
     * Reads the ini file corresponding to the file name given as input.
     * @param fileName The input ini file
     * @postcondition The data in filename is read into internal memory storage mechanisms.
     */
    public IniFile(String fileName) throws FileNotFoundException
    {
        this.sections = new LinkedList();
        FileInputStream fis = new FileInputStream(fileName);
        // readStream has already closed the stream through its reader. Closing again has no
        // effect, and any failure is ignored.
        readStream(fis);
        try {
            fis.close();
        } catch (IOException io) {
        }
    }

    /**
     * Create an empty ini file we would later like to write. No data is read
     * from a file or an input stream in this case.
     */
    public IniFile()
    {
        this.sections = new LinkedList();
    }

    /**
     * Enumerates a copy of the section names taken at construction.
     */
    final class SectionNames implements Enumeration
    {
        List names;
        Iterator iterator;

        public Object nextElement()
        {
            return iterator.next();
        }

        public boolean hasMoreElements()
        {
            return iterator.hasNext();
        }

        SectionNames(Collection sections)
        {
            Section section;

            names = new LinkedList();
            Iterator sectionIterator = sections.iterator();
            while (sectionIterator.hasNext()) {
                section = (Section) sectionIterator.next();
                if (section.getName() != null) {
                    names.add(section.getName());
                }
            }
            iterator = names.iterator();
        }
    }

    /**
     * entries keeps file order, comment lines included. map indexes only keyed entries,
     * upper-cased in the default locale unless caseSensitive. Every map value is also in entries.
     */
    final class Section
    {
        private String name;
        private List entries;
        private Map map;

        String getValue(String key)
        {
            Entry entry = null;
            if (caseSensitive) {
                entry = (Entry) map.get(key);
            } else {
                entry = (Entry) map.get(key.toUpperCase());
            }

            if (entry == null) {
                return null;
            }
            return entry.getValue();
        }

        void removeKey(String key)
        {
            Entry entry = null;
            if (caseSensitive) {
                entry = (Entry) map.get(key);
            } else {
                entry = (Entry) map.get(key.toUpperCase());
            }
            if (entry == null) {
                return;
            }
            // Only the keyed entry is removed; neighbouring comment lines stay.
            entries.remove(entry);
            if (caseSensitive) {
                map.remove(key);
            } else {
                map.remove(key.toUpperCase());
            }
        }

        void addEntry(String key, String value)
        {
            Entry entry = new Entry(key, value);
            addEntry(entry);
        }

        void addEntry(Entry entry)
        {
            // Comment lines are always appended, duplicates included.
            if (entry.isComment()) {
                entries.add(entry);
            } else {
                Entry oldEntry;
                if (caseSensitive) {
                    oldEntry = (Entry) map.get(entry.getKey());
                } else {
                    oldEntry = (Entry) map.get(entry.getKey().toUpperCase());
                }
                if (oldEntry == null) {
                    entries.add(entry);
                    if (caseSensitive) {
                        map.put(entry.getKey(), entry);
                    } else {
                        map.put(entry.getKey().toUpperCase(), entry);
                    }
                } else {
                    // The stored entry keeps its own key spelling and comment. The new entry's
                    // comment is dropped.
                    oldEntry.setValue(entry.getValue());
                }
            }
        }

        Collection getEntries()
        {
            return entries;
        }

        String getName()
        {
            return name;
        }

        Section(String name)
        {
            this.name = name;
            map = new HashMap();
            entries = new LinkedList();
        }
    }

    /**
     * A comment line has only comment set. A keyed entry may also carry a trailing comment.
     */
    final class Entry
    {
        private String comment;
        private String value;
        private String key;

        boolean hasComment()
        {
            if (comment != null) {
                return true;
            }
            return false;
        }

        boolean isComment()
        {
            if ((key == null) && (value == null) && (comment != null)) {
                return true;
            }
            return false;
        }

        void setValue(String value)
        {
            this.value = value;
        }

        String getComment()
        {
            return comment;
        }

        String getValue()
        {
            return value;
        }

        String getKey()
        {
            return key;
        }

        Entry(String comment)
        {
            this.comment = comment;
        }

        Entry(String key, String value, String comment)
        {
            this.key = key;
            this.value = value;
            this.comment = comment;
        }

        Entry(String key, String value)
        {
            this.key = key;
            this.value = value;
        }
    }
}
