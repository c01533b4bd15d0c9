package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.thetransactioncompany.jsonrpc2.JSONRPC2Error;
import com.thetransactioncompany.jsonrpc2.JSONRPC2ParseException;
import com.thetransactioncompany.jsonrpc2.JSONRPC2Request;
import com.thetransactioncompany.jsonrpc2.JSONRPC2Response;

import net.minidev.json.JSONValue;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the two HTTP services the app calls, on 127.0.0.1 and a free port: the mail API that
 * the support form sends through (MailgunSender: POST {base}/messages, the text
 * form-encoded, or multipart with the logs attached) and the JSON-RPC 2.0 release service
 * (RpcService: GetAllDevicesNames, GetRepoUpdate). It keeps the messages it accepted and answers the
 * methods from the results it is given. PhoneHost points the app's settings at it.
 */
public final class WebServices {

    /** One message as the mail API received it: its text fields and the attached file, if any. */
    public static final class Message {
        public final Map<String, String> fields = new HashMap<>();
        public String fileName;
        public byte[] file;
    }

    private static WebServices running;

    public final List<Message> messages = new CopyOnWriteArrayList<>();
    private final Map<String, String> results = new ConcurrentHashMap<>();
    private final HttpServer server;
    private volatile int mailStatus;
    private volatile JSONRPC2Error rpcError;

    private WebServices() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/mail/messages", this::mail);
        server.createContext("/rpc/", this::rpc);
        server.start();
    }

    /** The one server of this JVM, emptied, with the app's settings pointed at it. */
    public static synchronized WebServices start() {
        if (running == null) {
            try {
                running = new WebServices();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        running.messages.clear();
        running.results.clear();
        running.mailStatus = 0;
        running.rpcError = null;
        String base = "http://127.0.0.1:" + running.server.getAddress().getPort();
        System.setProperty("tag.mailgun.url", base + "/mail/");
        System.setProperty("tag.rpc.info.url", base + "/rpc/info/v1");
        System.setProperty("tag.rpc.updater.url", base + "/rpc/updater/v2");
        return running;
    }

    /** The server that the app's settings point at now. */
    public static WebServices running() {
        return running;
    }

    /** The result (JSON) the release service answers to the method. */
    public void answer(String method, String resultJson) {
        results.put(method, resultJson);
    }

    /** From now on the release service answers every call with this error (null: results again). */
    public void rpcFails(JSONRPC2Error error) {
        rpcError = error;
    }

    /** From now on the mail API refuses every message with this HTTP status (0: accepts again). */
    public void mailFails(int status) {
        mailStatus = status;
    }

    private void mail(HttpExchange exchange) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        Message message = new Message();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (boundary.find()) {
            for (String part : body.split("--" + Pattern.quote(boundary.group(1)))) {
                int end = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
                if (end < 0 || !name.find() || name.start() > end) {
                    continue;
                }
                String value = part.substring(end + 4, part.length() - 2);
                if (name.group(3) != null) {
                    message.fileName = name.group(3);
                    message.file = value.getBytes(StandardCharsets.ISO_8859_1);
                } else {
                    message.fields.put(name.group(1), utf8(value));
                }
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                message.fields.put(URLDecoder.decode(kv[0], "UTF-8"),
                        URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8"));
            }
        }
        if (mailStatus != 0) {
            reply(exchange, mailStatus, "application/json", "{\"message\":\"Service unavailable\"}");
        } else {
            messages.add(message);
            reply(exchange, 200, "application/json",
                    "{\"id\":\"<" + messages.size() + "@mail.stand-in>\",\"message\":\"Queued. Thank you.\"}");
        }
    }

    private void rpc(HttpExchange exchange) throws IOException {
        JSONRPC2Response response;
        try {
            JSONRPC2Request request = JSONRPC2Request.parse(
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String result = results.get(request.getMethod());
            if (rpcError != null) {
                response = new JSONRPC2Response(rpcError, request.getID());
            } else if (result == null) {
                response = new JSONRPC2Response(JSONRPC2Error.METHOD_NOT_FOUND, request.getID());
            } else {
                response = new JSONRPC2Response(JSONValue.parse(result), request.getID());
            }
        } catch (JSONRPC2ParseException e) {
            response = new JSONRPC2Response(JSONRPC2Error.PARSE_ERROR, null);
        }
        reply(exchange, 200, "application/json", response.toJSONString());
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
