/*
 * Stand-in for the passage site (www.biblegateway.com), which these machines cannot reach. A small
 * HTTPS server: GET /passage/?search=REF&version=CODE parses REF ("John 3:16", "Romans 12:1-2",
 * "John 3:16, 17") and writes a page in the passage markup that BibleGatewayParser reads, from the
 * verses in a data file (verses.txt beside this file). A reference or version that the file lacks
 * gives a page without a passage.
 *
 * Run: java PassageSite.java PORT KEYSTORE.p12 PASSWORD VERSES_FILE
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class PassageSite {

    /** Book, chapter, then verses: single, ranges and lists. */
    private static final Pattern REFERENCE = Pattern.compile("((?:[123] )?[A-Za-z]+(?: [A-Za-z]+)*) (\\d{1,3}):"
            + "(\\d{1,3}(?: *- *\\d{1,3})?(?: *, *\\d{1,3}(?: *- *\\d{1,3})?)*)");

    /** In the data file's text: a footnote {...} or a cross reference @. */
    private static final Pattern MARKER = Pattern.compile("\\{([^}]*)\\}|@");

    /** "VERSION book chapter:verse" (book in lower case) to {heading, text}. */
    private static final Map<String, String[]> VERSES = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (String line : Files.readAllLines(Paths.get(args[3]), StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] field = line.split("\\|", -1);
            VERSES.put(key(field[0], field[1], field[2], field[3]), new String[] {field[4], field[5]});
        }

        char[] password = args[2].toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(args[1])) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/passage/", PassageSite::answer);
        server.start();
        System.out.println("Passage-site stand-in on https://127.0.0.1:" + args[0] + "/passage/");
    }

    private static String key(String version, String book, String chapter, Object verse) {
        return version + " " + book.toLowerCase() + " " + chapter + ":" + verse;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                query.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        byte[] body = page(query.getOrDefault("search", ""), query.getOrDefault("version", "")).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String page(String search, String version) {
        StringBuilder passage = new StringBuilder();
        List<String> footnotes = new ArrayList<>();
        int crossReferences = 0;
        // Only a single Book chapter:verses reference is understood, with the book named as in the
        // data file. The real site also takes whole chapters such as John 3, abbreviated book
        // names and several passages joined by semicolons, which here give the no-results page.
        Matcher reference = REFERENCE.matcher(search.trim());
        if (reference.matches()) {
            String book = reference.group(1);
            String chapter = reference.group(2);
            for (int verse : verses(reference.group(3))) {
                String[] found = VERSES.get(key(version, book, chapter, verse));
                if (found == null) {
                    continue;
                }
                String textClass = "text " + book.replace(" ", "") + "-" + chapter + "-" + verse;
                if (!found[0].isEmpty()) {
                    passage.append("<h3><span class=\"").append(textClass).append("\">").append(escape(found[0])).append("</span></h3>\n");
                }
                passage.append("<p><span class=\"").append(textClass).append("\">");
                passage.append(verse == 1 ? "<span class=\"chapternum\">" + chapter + " </span>"
                        : "<sup class=\"versenum\">" + verse + " </sup>");
                // Footnotes {...} and cross references @ become their markers
                Matcher marker = MARKER.matcher(found[1]);
                int from = 0;
                while (marker.find()) {
                    passage.append(escape(found[1].substring(from, marker.start())));
                    boolean footnote = marker.group(1) != null;
                    if (footnote) {
                        footnotes.add(marker.group(1));
                    }
                    String kind = footnote ? "footnote" : "crossreference";
                    // Cross references are only counted, to letter their markers; unlike the real
                    // site, whose pages also list each cross reference, this page lists footnotes
                    // alone.
                    char letter = footnote ? (char) ('a' + footnotes.size() - 1) : (char) ('A' + crossReferences++);
                    passage.append("<sup class=\"").append(kind).append("\">[<a href=\"#").append(kind).append("-")
                            .append(letter).append("\" title=\"See ").append(kind).append(" ").append(letter).append("\">")
                            .append(letter).append("</a>]</sup>");
                    from = marker.end();
                }
                passage.append(escape(found[1].substring(from))).append("</span></p>\n");
            }
        }

        StringBuilder page = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>")
                .append(escape(search)).append(" - ").append(escape(version)).append("</title></head><body>\n");
        if (passage.length() == 0) {
            page.append("<div class=\"search-no-results\">No results found for ").append(escape(search)).append(".</div>\n");
        } else {
            page.append("<div class=\"passage-text\">\n").append(passage);
            if (!footnotes.isEmpty()) {
                page.append("<div class=\"footnotes\"><h4>Footnotes</h4><ol>\n");
                for (String footnote : footnotes) {
                    page.append("<li><span class=\"footnote-text\">").append(escape(footnote)).append("</span></li>\n");
                }
                page.append("</ol></div>\n");
            }
            page.append("</div>\n");
        }
        return page.append("</body></html>\n").toString();
    }

    /** "16", "16-18", "16, 17" to the verse numbers in order. */
    private static List<Integer> verses(String verses) {
        List<Integer> numbers = new ArrayList<>();
        for (String part : verses.split(",")) {
            String[] range = part.trim().split(" *- *");
            int last = Integer.parseInt(range[range.length - 1]);
            for (int verse = Integer.parseInt(range[0]); verse <= last; verse++) {
                numbers.add(verse);
            }
        }
        return numbers;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }
}
