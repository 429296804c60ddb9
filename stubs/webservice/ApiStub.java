// Stand-in for the app's web service (api.php), which can't be had here. It answers every action
// that the app calls, with the fields that the app reads, computed from customers, cards and
// operations kept in memory and loaded from data.txt beside it. The mails and SMS that the real
// service would send are printed on the console instead; the confirmation mail's link is served.
// Start it with: java stubs/webservice/ApiStub.java [port] [data file]
package webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ApiStub {
    public static class Customer {
        public int id, govId, disable, vMail, vGsm;
        public String cin, familyName, firstName, ddn, gsm, email;
    }

    public static class Card {
        public int id, customerId, type, state, pinCode;
        public String code;
    }

    public static class Op {
        public int id, cardId;
        public String date, time, pdvName;
        public double debit, credit;
    }

    public final Map<String, String> setup = new HashMap<>();
    public final TreeMap<Integer, Customer> customers = new TreeMap<>();
    public final TreeMap<Integer, Card> cards = new TreeMap<>();
    public final List<Op> ops = new ArrayList<>();
    /** Each mail and SMS sent, as printed. */
    public final List<String> outbox = new ArrayList<>();
    private final Path data;
    private final HttpServer server;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiStub stub = start(port, Path.of(args.length > 1 ? args[1] : "stubs/webservice/data.txt"));
        System.out.println("Stub web service: " + stub.url());
    }

    /** Loads the data file and serves it on 127.0.0.1:port (0: a free port). */
    public static ApiStub start(int port, Path data) throws IOException {
        ApiStub stub = new ApiStub(port, data);
        stub.server.start();
        return stub;
    }

    private ApiStub(int port, Path data) throws IOException {
        this.data = data;
        reload();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api.php";
    }

    public void stop() {
        server.stop(0);
    }

    /** Forgets every change and reads the data file again. */
    public synchronized void reload() throws IOException {
        setup.clear();
        customers.clear();
        cards.clear();
        ops.clear();
        outbox.clear();
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\|", -1);
            switch (f[0]) {
                case "setup":
                    setup.put(f[1], f[2]);
                    break;
                case "customer":
                    Customer c = new Customer();
                    c.id = Integer.parseInt(f[1]);
                    c.cin = f[2];
                    c.familyName = f[3];
                    c.firstName = f[4];
                    c.ddn = f[5];
                    c.gsm = f[6];
                    c.email = f[7];
                    c.govId = Integer.parseInt(f[8]);
                    c.disable = Integer.parseInt(f[9]);
                    c.vMail = Integer.parseInt(f[10]);
                    c.vGsm = Integer.parseInt(f[11]);
                    customers.put(c.id, c);
                    break;
                case "card":
                    Card k = new Card();
                    k.id = Integer.parseInt(f[1]);
                    k.code = f[2];
                    k.customerId = Integer.parseInt(f[3]);
                    k.type = Integer.parseInt(f[4]);
                    k.state = Integer.parseInt(f[5]);
                    k.pinCode = Integer.parseInt(f[6]);
                    cards.put(k.id, k);
                    break;
                case "op":
                    Op o = new Op();
                    o.id = Integer.parseInt(f[1]);
                    o.cardId = Integer.parseInt(f[2]);
                    o.date = f[3];
                    o.time = f[4];
                    o.debit = Double.parseDouble(f[5]);
                    o.credit = Double.parseDouble(f[6]);
                    o.pdvName = f[7];
                    ops.add(o);
                    break;
                default:
                    throw new IOException("Unknown record in " + data + ": " + line);
            }
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> p = new HashMap<>();
        String action = "";
        for (String part : (query == null ? "" : query).split("&")) {
            int eq = part.indexOf('=');
            if (eq < 0) {
                action = action.isEmpty() ? part : action;
            } else {
                p.put(part.substring(0, eq), URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        System.out.println("GET ?" + query);
        String body;
        String type = "application/json; charset=utf-8";
        if (action.equals("confirmMail")) {
            body = confirmMail(p);
            type = "text/plain; charset=utf-8";
        } else {
            body = answer(action, p, exchange.getRequestHeaders().getFirst("Host"));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String answer(String action, Map<String, String> p, String host) {
        switch (action) {
            case "getAllSetup":
                return array(json("Response", "Done", "appName", setup.get("appName"), "appFB", setup.get("appFB"),
                        "appWeb", setup.get("appWeb"), "appEmail", setup.get("appEmail"),
                        "appPhone", setup.get("appPhone"), "androidUpdate", Integer.parseInt(setup.get("androidUpdate"))));
            case "getLastAppVersion":
                return array(json("Response", "Done", "LastAppVersion", setup.get("LastAppVersion")));
            case "getSerial":
                return getSerial(p.getOrDefault("serialCard", "").trim());
            case "verifyCIN":
                return array(json("Response", customerByCin(p.getOrDefault("cin", "")) == null
                        ? "Done" : "Votre compte existe déjà !"));
            case "saveCard":
                return saveCard(p);
            case "sendConfirmationMail":
                return sendConfirmationMail(p, host);
            case "getSolde":
                return getSolde(intParam(p, "cardId"));
            case "getCompte":
                return getCompte(intParam(p, "cardId"));
            case "sendSms":
                send("SMS to " + p.get("mobile") + ": your verification code is " + p.get("code"));
                return array(json("Response", "Done"));
            case "update_Is_VGsm":
            case "update_Is_VMail":
                Customer c = customers.get(intParam(p, "customerId"));
                if (c == null) {
                    return array(json("Response", "Error: unknown customer."));
                }
                if (action.equals("update_Is_VGsm")) {
                    c.vGsm = intParam(p, "value");
                } else {
                    c.vMail = intParam(p, "value");
                }
                return array(json("Response", "Done"));
            default:
                return array(json("Response", "Error: unknown action " + action + "."));
        }
    }

    private String getSerial(String serial) {
        Card card = cards.values().stream().filter(k -> k.code.equalsIgnoreCase(serial)).findFirst().orElse(null);
        if (card == null) {
            Customer byCin = customerByCin(serial);
            card = byCin == null ? null
                    : cards.values().stream().filter(k -> k.customerId == byCin.id).findFirst().orElse(null);
        }
        if (card == null) {
            return array(json("Response", "Unknown card or ID card number."));
        }
        Customer c = customers.get(card.customerId);
        return array(json("Response", "Done", "CIN", c.cin, "FamilyName", c.familyName, "FirstName", c.firstName,
                "DDN", c.ddn, "GSM", c.gsm, "EMail", c.email, "CustomerId", c.id, "GovId", c.govId,
                "Disable", c.disable, "is_VMail", c.vMail, "Code", card.code, "CardId", card.id,
                "CardType", card.type, "CardState", card.state, "PinCode", card.pinCode));
    }

    private String saveCard(Map<String, String> p) {
        String cin = leftZero(p.getOrDefault("cin", ""));
        Card card;
        Customer c;
        String op;
        if (intParam(p, "cardId") == 0) {
            if (customerByCin(cin) != null) {
                return array(json("Response", "Votre compte existe déjà !"));
            }
            c = new Customer();
            c.id = customers.isEmpty() ? 1 : customers.lastKey() + 1;
            customers.put(c.id, c);
            card = new Card();
            card.id = cards.isEmpty() ? 1 : cards.lastKey() + 1;
            card.customerId = c.id;
            card.code = "PRD" + String.format("%08d", card.id);
            card.type = 1;
            card.state = 1;
            card.pinCode = 1000 + new SecureRandom().nextInt(9000);
            cards.put(card.id, card);
            op = "Your card " + card.code + " is created.";
        } else {
            card = cards.get(intParam(p, "cardId"));
            c = card == null ? null : customers.get(card.customerId);
            if (c == null || c.id != intParam(p, "customerId")) {
                return array(json("Response", "Error: unknown card."));
            }
            op = "Your account is updated.";
        }
        String email = p.getOrDefault("email", "").trim().toLowerCase();
        if (!email.equals(c.email)) {
            c.vMail = 0;
        }
        String gsm = p.getOrDefault("mobile", "");
        if (!gsm.equals(c.gsm)) {
            c.vGsm = 0;
        }
        String ddn = p.getOrDefault("ddn", "");
        c.cin = cin;
        c.familyName = p.getOrDefault("familyName", "");
        c.firstName = p.getOrDefault("firstName", "");
        c.ddn = ddn.length() == 8 ? ddn.substring(0, 2) + "-" + ddn.substring(2, 4) + "-" + ddn.substring(4) : ddn;
        c.gsm = gsm;
        c.email = email;
        c.govId = intParam(p, "gov_Id");
        return array(json("Response", "Done", "Op", op, "CardId", card.id, "CustomerId", c.id, "Code", card.code,
                "CardState", card.state, "CardType", card.type, "PinCode", card.pinCode, "Is_vMail", c.vMail));
    }

    private String sendConfirmationMail(Map<String, String> p, String host) {
        Customer c = customers.get(intParam(p, "customerId"));
        if (c == null) {
            return array(json("Response", "Error: unknown customer."));
        }
        send("Mail to " + c.email + ": " + c.firstName + ", confirm your e-mail address by opening "
                + "http://" + host + "/api.php?confirmMail&customerId=" + c.id + "&serialNumber=" + p.get("serialNumber"));
        return array(json("Response", "Done"));
    }

    private void send(String message) {
        System.out.println(message);
        outbox.add(message);
    }

    private String confirmMail(Map<String, String> p) {
        Customer c = customers.get(intParam(p, "customerId"));
        boolean known = c != null && cards.values().stream()
                .anyMatch(k -> k.customerId == c.id && k.code.equals(p.get("serialNumber")));
        if (!known) {
            return "Unknown link.";
        }
        c.vMail = 1;
        return "Your e-mail address " + c.email + " is confirmed.";
    }

    private String getSolde(int cardId) {
        List<Op> list = opsOf(cardId);
        if (list.isEmpty()) {
            return array(json("Response", "No operation on this card."));
        }
        double debit = 0, credit = 0;
        int nbrOpDebit = 0, nbrOpCredit = 0;
        for (Op o : list) {
            debit += o.debit;
            credit += o.credit;
            nbrOpDebit += o.debit != 0 ? 1 : 0;
            nbrOpCredit += o.credit != 0 ? 1 : 0;
        }
        return array(json("Response", "Done", "firstDate", list.get(list.size() - 1).date, "lastDate", list.get(0).date,
                "debit", debit, "credit", credit, "nbrOpDebit", nbrOpDebit, "nbrOpCredit", nbrOpCredit));
    }

    private String getCompte(int cardId) {
        if (!cards.containsKey(cardId)) {
            return array(json("Response", "Error: unknown card."));
        }
        List<Op> list = opsOf(cardId);
        if (list.isEmpty()) {
            return array(json("Response", "No operation on this card."));
        }
        List<String> rows = new ArrayList<>();
        for (Op o : list.subList(0, Math.min(10, list.size()))) {
            rows.add(json("Id", o.id, "Date", o.date, "Heure", o.time, "Debit", o.debit, "Credit", o.credit,
                    "PdvName", o.pdvName));
        }
        return array(rows.toArray(new String[0]));
    }

    /** The card's operations, newest first. */
    private List<Op> opsOf(int cardId) {
        List<Op> list = new ArrayList<>();
        for (Op o : ops) {
            if (o.cardId == cardId) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparing((Op o) -> o.date + " " + o.time).reversed());
        return list;
    }

    private Customer customerByCin(String cin) {
        String padded = leftZero(cin.trim());
        return customers.values().stream().filter(c -> c.cin.equals(padded)).findFirst().orElse(null);
    }

    private static String leftZero(String cin) {
        return cin.length() < 8 ? "0".repeat(8 - cin.length()) + cin : cin;
    }

    private static int intParam(Map<String, String> p, String name) {
        try {
            return Integer.parseInt(p.getOrDefault(name, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String array(String... objects) {
        return "[" + String.join(",", objects) + "]";
    }

    /** A JSON object from name, value pairs; numbers stay numbers. */
    private static String json(Object... pairs) {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < pairs.length; i += 2) {
            sb.append(i == 0 ? "" : ",").append(quote(pairs[i].toString())).append(':');
            sb.append(pairs[i + 1] instanceof Number ? pairs[i + 1].toString() : quote(String.valueOf(pairs[i + 1])));
        }
        return sb.append('}').toString();
    }

    private static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char ch : s.toCharArray()) {
            if (ch == '"' || ch == '\\') {
                sb.append('\\').append(ch);
            } else if (ch < 0x20) {
                sb.append(String.format("\\u%04x", (int) ch));
            } else {
                sb.append(ch);
            }
        }
        return sb.append('"').toString();
    }
}
