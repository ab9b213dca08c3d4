/*
 * Stand-in for the shop's REST backend, which cannot be had here. Written for this project from
 * the app's API interface (app.data.remote.api.CountryApi) and its response models: a small
 * stateful server on the loopback interface that keeps users, carts, wishlists and orders in
 * memory, seeded from stubs/data/shop.json. Run it with:
 *   java -cp <classpath> backend.ShopServer [--port 8085] [--data stubs/data/shop.json] [--version 1]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public class ShopServer {

    private static final Set<String> OPEN_CALLS = Set.of("version", "countries", "states", "categories", "bank_details", "subcategories");

    private final Gson gson = new Gson();
    private final JsonObject seed;
    private final List<JsonObject> users = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final Map<String, List<CartRow>> carts = new HashMap<>();
    private final Map<String, Set<String>> wishlists = new HashMap<>();
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    private int nextUserId = 100, nextCartId = 1, nextOrderId = 2001;
    private int version;
    private int pageSize;
    private boolean logout;
    private final Map<String, Integer> failures = new HashMap<>();
    private final Map<String, Long> delays = new HashMap<>();
    private HttpServer http;
    private String host;

    /** One row of a user's cart. */
    static class CartRow {
        final String id;
        final String productId;
        int quantity;

        CartRow(String id, String productId, int quantity) {
            this.id = id;
            this.productId = productId;
            this.quantity = quantity;
        }
    }

    public ShopServer(Path dataFile) throws IOException {
        seed = gson.fromJson(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8), JsonObject.class);
        version = seed.get("version").getAsInt();
        pageSize = seed.get("page_size").getAsInt();
        for (JsonElement p : seed.getAsJsonArray("products")) {
            products.put(str(p.getAsJsonObject(), "id"), p.getAsJsonObject());
        }
        for (JsonElement u : seed.getAsJsonArray("users")) {
            users.add(u.getAsJsonObject().deepCopy());
        }
        for (JsonElement o : seed.getAsJsonArray("orders")) {
            orders.add(o.getAsJsonObject().deepCopy());
        }
    }

    public static void main(String[] args) throws IOException {
        Map<String, String> options = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            options.put(args[i], args[i + 1]);
        }
        ShopServer server = new ShopServer(Paths.get(options.getOrDefault("--data", "stubs/data/shop.json")));
        if (options.containsKey("--version")) {
            server.setVersion(Integer.parseInt(options.get("--version")));
        }
        server.start(Integer.parseInt(options.getOrDefault("--port", "8085")));
        System.out.println("Shop server at " + server.baseUrl());
    }

    /** Starts on the loopback interface; port 0 takes a free one. Returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/", this::handleApi);
        http.createContext("/product-img/", this::handleImage);
        http.createContext("/category-img/", this::handleImage);
        http.start();
        host = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return host + "api/";
    }

    /** The app version that checkVersion answers. */
    public synchronized void setVersion(int version) {
        this.version = version;
    }

    /** How many items a page of products, wishlist or orders holds. */
    public synchronized void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /** Answers the next request for that call with that HTTP status, as a failing server would. */
    public synchronized void failNext(String call, int status) {
        failures.put(call, status);
    }

    /** Answers the next request for that page of a paged call with that HTTP status. */
    public synchronized void failPage(String call, int pageNo, int status) {
        failures.put(call + " page " + pageNo, status);
    }

    /** Answers the next request for that call only after that many milliseconds, as a slow network would. */
    public synchronized void delayNext(String call, long millis) {
        delays.put(call, millis);
    }

    /** Whether checkVersion tells an outdated app to forget its session. */
    public synchronized void setLogout(boolean logout) {
        this.logout = logout;
    }

    // ---- HTTP plumbing

    private void handleApi(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestURI().getPath().substring("/api/".length());
        Map<String, String> form = parseForm(exchange);
        JsonObject answer;
        int status = 200;
        String expected = str(seed, "api_header");
        Integer failure;
        Long delay;
        synchronized (this) {
            failure = failures.remove(call + " page " + form.get("page_no"));
            if (failure == null) {
                failure = failures.remove(call);
            }
            delay = delays.remove(call);
        }
        if (delay != null) {
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (failure != null) {
            status = failure;
            answer = result(failure, "Server error");
        } else if (!OPEN_CALLS.contains(call) && !expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            status = 401;
            answer = result(401, "Unauthorized");
        } else {
            synchronized (this) {
                answer = dispatch(call, form);
            }
            if (answer == null) {
                status = 404;
                answer = result(404, "No such call: " + call);
            }
        }
        send(exchange, status, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** Serves a solid placeholder picture for every product and category image. */
    private void handleImage(HttpExchange exchange) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xB39DDB));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return form;
    }

    /** Answers one call in-process, as it would over HTTP with the right header. */
    public synchronized JsonObject call(String call, Map<String, String> form) {
        return dispatch(call, form);
    }

    private JsonObject dispatch(String call, Map<String, String> f) {
        switch (call) {
            case "version": return version();
            case "countries": return list("countries", seed.getAsJsonArray("countries"));
            case "states": return list("states", seed.getAsJsonArray("states"));
            case "categories": return list("categories", seed.getAsJsonArray("categories"));
            case "bank_details": return bankDetails();
            case "subcategories": return subcategories(f.get("category_id"));
            case "login": return login(f);
            case "register": return register(f);
            case "profile": return profile(f);
            case "update_profile": return updateProfile(f);
            case "cart": return cart(f);
            case "add_to_cart": return addToCart(f);
            case "update_cart": return updateCart(f);
            case "delete_cart": return deleteCart(f);
            case "products": return productPage(f, new ArrayList<>(products.values()));
            case "product_list": return productPage(f, byListType(f));
            case "product_details": return productDetails(f);
            case "add_to_wishlist": case "add_to_favourite": return addToWishlist(f);
            case "remove_from_wishlist": case "remove_from_favourite": case "remove_favourite": return removeFromWishlist(f);
            case "favourites": return favourites(f);
            case "orders": case "order_list": return orderPage(f);
            case "shipping_charge": return shippingCharge(f);
            case "create_order": return createOrder(f);
            default: return null;
        }
    }

    // ---- helpers

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double num(JsonObject o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    private static int intOf(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static JsonObject result(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private JsonObject list(String what, JsonArray data) {
        JsonObject o = result(200, data.size() + " " + what);
        o.add("data", data);
        return o;
    }

    private String url(String path) {
        return host + path;
    }

    private JsonObject globalvars() {
        return seed.getAsJsonObject("globalvars");
    }

    private int setting(String name) {
        return globalvars().get(name).getAsInt();
    }

    private JsonObject user(String id) {
        for (JsonObject u : users) {
            if (str(u, "id").equals(id)) {
                return u;
            }
        }
        return null;
    }

    private boolean isReseller(JsonObject user) {
        return user != null && "1".equals(str(user, "user_type"));
    }

    private JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    // ---- version, lists

    private JsonObject version() {
        JsonObject o = result(200, "Version");
        o.addProperty("version", version);
        o.addProperty("logout", logout);
        o.add("data", seed.getAsJsonObject("contact"));
        return o;
    }

    private JsonObject bankDetails() {
        JsonObject bank = seed.getAsJsonObject("bank");
        JsonObject details = new JsonObject();
        details.addProperty("define_company_bank_name", str(bank, "bank"));
        details.addProperty("define_company_bank_account_type", str(bank, "account_type"));
        details.addProperty("define_company_bank_account_name", str(bank, "account_name"));
        details.addProperty("define_company_bank_account_number", str(bank, "account_number"));
        details.addProperty("define_company_bank_account_ifsc_code", str(bank, "ifsc"));
        details.addProperty("define_company_bank_account_branch_address", str(bank, "branch"));
        JsonObject o = result(200, "Bank details");
        o.add("bank_details", details);
        return o;
    }

    private JsonObject subcategories(String categoryId) {
        JsonArray data = new JsonArray();
        String categoryName = "";
        for (JsonElement c : seed.getAsJsonArray("categories")) {
            if (str(c.getAsJsonObject(), "id").equals(categoryId)) {
                categoryName = str(c.getAsJsonObject(), "name");
            }
        }
        for (JsonElement e : seed.getAsJsonArray("subcategories")) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "category_id").equals(categoryId)) {
                JsonObject item = s.deepCopy();
                item.addProperty("img", url(str(s, "img")));
                item.addProperty("category_name", categoryName);
                data.add(item);
            }
        }
        return list("subcategories", data);
    }

    // ---- users

    private JsonObject login(Map<String, String> f) {
        for (JsonObject u : users) {
            if (str(u, "username").equals(f.get("username")) && str(u, "password").equals(f.get("password"))) {
                JsonObject o = result(200, "Login successful");
                o.add("data", publicUser(u));
                return o;
            }
        }
        return result(400, "Invalid mobile number or password");
    }

    private JsonObject register(Map<String, String> f) {
        String mobile = f.getOrDefault("mobile", "");
        for (JsonObject u : users) {
            if (str(u, "username").equals(mobile)) {
                return result(400, "This mobile number is already registered");
            }
        }
        JsonObject u = new JsonObject();
        String id = String.valueOf(nextUserId++);
        u.addProperty("id", id);
        u.addProperty("username", mobile);
        u.addProperty("password", f.getOrDefault("password", ""));
        u.addProperty("fullname", f.getOrDefault("name", ""));
        u.addProperty("email", f.getOrDefault("email", ""));
        u.addProperty("cmobile", mobile);
        u.addProperty("country", f.getOrDefault("country", ""));
        u.addProperty("user_type", "0");
        for (String key : new String[]{"cmobile_secondary", "address1", "landmark_1", "city", "zipcode", "state", "address_type", "user_discount"}) {
            u.addProperty(key, "");
        }
        users.add(u);
        JsonObject o = result(200, "Registration successful");
        JsonObject data = new JsonObject();
        data.addProperty("register_id", id);
        o.add("data", data);
        return o;
    }

    private JsonObject profile(Map<String, String> f) {
        JsonObject u = user(f.get("user_id"));
        if (u == null) {
            return result(404, "No such user");
        }
        JsonObject o = result(200, "Profile");
        o.add("data", publicUser(u));
        o.add("globalvars", globalvars());
        return o;
    }

    private JsonObject updateProfile(Map<String, String> f) {
        JsonObject u = user(f.get("user_id"));
        if (u == null) {
            return result(404, "No such user");
        }
        String[][] fields = {{"fullname", "fullname"}, {"email", "email"}, {"cmobile_secondary", "cmobile_secondary"},
                {"address", "address1"}, {"zipcode", "zipcode"}, {"state", "state"}, {"country", "country"},
                {"landmark_1", "landmark_1"}, {"city", "city"}};
        for (String[] field : fields) {
            if (f.containsKey(field[0])) {
                u.addProperty(field[1], f.get(field[0]));
            }
        }
        return result(200, "Profile updated");
    }

    // ---- products

    private JsonObject productJson(JsonObject p, JsonObject user) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "name", "sellprice", "mrpprice", "product_qty", "shipping_type", "stockstatus",
                "special_online_payment_discount_amount", "product_unit", "sku", "moq", "longd"}) {
            o.addProperty(key, str(p, key));
        }
        o.addProperty("reseller_discount", isReseller(user) ? str(p, "reseller_discount") : "0");
        JsonArray images = p.getAsJsonArray("images");
        o.addProperty("img1", url(images.get(0).getAsString()));
        o.addProperty("cgst_tax", String.valueOf(globalvars().get("dis_gst_charge_by_cgst").getAsDouble()));
        o.addProperty("sgst_tax", String.valueOf(globalvars().get("dis_gst_charge_by_sgst").getAsDouble()));
        o.addProperty("cart_count", "1");
        Set<String> wishlist = user == null ? Set.of() : wishlists.getOrDefault(str(user, "id"), Set.of());
        o.addProperty("is_favourite", wishlist.contains(str(p, "id")) ? "1" : "0");
        return o;
    }

    /** Type "1" lists a whole category, type "2" one subcategory; offer_value keeps products at least that many percent off. */
    private List<JsonObject> byListType(Map<String, String> f) {
        String id = f.getOrDefault("sub_category_id", "");
        Set<String> subcategories = new LinkedHashSet<>();
        for (JsonElement e : seed.getAsJsonArray("subcategories")) {
            JsonObject s = e.getAsJsonObject();
            if ("2".equals(f.get("type")) ? str(s, "id").equals(id) : str(s, "category_id").equals(id)) {
                subcategories.add(str(s, "id"));
            }
        }
        int offer = intOf(f.getOrDefault("offer_value", ""), 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : products.values()) {
            double mrp = num(p, "mrpprice");
            double off = mrp == 0 ? 0 : (mrp - num(p, "sellprice")) * 100 / mrp;
            if (subcategories.contains(str(p, "subcategory_id")) && off >= offer) {
                found.add(p);
            }
        }
        return found;
    }

    private JsonObject productPage(Map<String, String> f, List<JsonObject> found) {
        String search = f.getOrDefault("search_text", "").toLowerCase();
        JsonObject user = user(f.get("user_id"));
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject p : found) {
            if (str(p, "name").toLowerCase().contains(search)) {
                matching.add(productJson(p, user));
            }
        }
        JsonObject o = page(matching, intOf(f.getOrDefault("page_no", "1"), 1), "products");
        o.add("globalvars", globalvars());
        return o;
    }

    /** Pages are numbered from 1; total_page is 0 for an empty list. */
    private JsonObject page(List<JsonObject> items, int pageNo, String what) {
        int size = pageSize;
        int totalPages = (items.size() + size - 1) / size;
        JsonArray data = new JsonArray();
        for (int i = (pageNo - 1) * size; i >= 0 && i < Math.min(items.size(), pageNo * size); i++) {
            data.add(items.get(i));
        }
        JsonObject o = result(200, data.size() + " " + what);
        o.addProperty("total_page", totalPages);
        o.add("data", data);
        return o;
    }

    private JsonObject productDetails(Map<String, String> f) {
        JsonObject p = products.get(f.get("product_id"));
        if (p == null) {
            return result(404, "No such product");
        }
        JsonObject user = user(f.get("user_id"));
        JsonObject details = productJson(p, user);
        JsonArray images = new JsonArray();
        JsonArray all = p.getAsJsonArray("images");
        for (int i = 1; i < all.size(); i++) {
            images.add(url(all.get(i).getAsString()));
        }
        details.add("imges", images);
        details.add("filter_array", p.getAsJsonArray("filters"));
        JsonArray data = new JsonArray();
        data.add(details);
        JsonArray related = new JsonArray();
        for (JsonElement id : p.getAsJsonArray("related")) {
            related.add(productJson(products.get(id.getAsString()), user));
        }
        JsonObject o = result(200, "Product details");
        o.add("data", data);
        o.add("related_product", related);
        o.add("globalvars", globalvars());
        return o;
    }

    // ---- wishlist

    private JsonObject addToWishlist(Map<String, String> f) {
        if (user(f.get("user_id")) == null || !products.containsKey(f.get("product_id"))) {
            return result(404, "No such user or product");
        }
        wishlists.computeIfAbsent(f.get("user_id"), k -> new LinkedHashSet<>()).add(f.get("product_id"));
        return result(200, "Added to your wishlist");
    }

    private JsonObject removeFromWishlist(Map<String, String> f) {
        Set<String> wishlist = wishlists.getOrDefault(f.get("user_id"), new LinkedHashSet<>());
        if (!wishlist.remove(f.get("product_id"))) {
            return result(404, "Not in your wishlist");
        }
        return result(200, "Removed from your wishlist");
    }

    private JsonObject favourites(Map<String, String> f) {
        JsonObject user = user(f.get("user_id"));
        List<JsonObject> items = new ArrayList<>();
        for (String id : wishlists.getOrDefault(f.get("user_id"), Set.of())) {
            items.add(productJson(products.get(id), user));
        }
        if (items.isEmpty()) {
            return result(400, "Your wishlist is empty");
        }
        JsonObject o = page(items, intOf(f.getOrDefault("page_no", "1"), 1), "products");
        o.add("globalvars", globalvars());
        return o;
    }

    // ---- cart

    private List<CartRow> cartOf(String userId) {
        return carts.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    private CartRow row(List<CartRow> cart, String productId) {
        for (CartRow r : cart) {
            if (r.productId.equals(productId)) {
                return r;
            }
        }
        return null;
    }

    private JsonObject addToCart(Map<String, String> f) {
        JsonObject p = products.get(f.get("product_id"));
        if (user(f.get("user_id")) == null || p == null) {
            return result(404, "No such user or product");
        }
        int quantity = intOf(f.getOrDefault("quantity", "1"), 1);
        if (quantity <= 0) {
            return result(400, "Quantity must be at least 1");
        }
        if (setting("define_product_out_of_stock_buycart_activation") != 1 && !"1".equals(str(p, "stockstatus"))) {
            return result(400, "Out of Stock");
        }
        if ("1".equals(f.get("is_decrease"))) {
            return updateCart(f);
        }
        List<CartRow> cart = cartOf(f.get("user_id"));
        CartRow r = row(cart, f.get("product_id"));
        if (r == null) {
            cart.add(new CartRow(String.valueOf(nextCartId++), f.get("product_id"), quantity));
        } else {
            r.quantity += quantity;
        }
        return result(200, "Product added to your cart");
    }

    /** Raises or, with is_decrease "1", lowers a row's quantity; a row that reaches 0 leaves the cart. */
    private JsonObject updateCart(Map<String, String> f) {
        List<CartRow> cart = cartOf(f.get("user_id"));
        CartRow r = row(cart, f.get("product_id"));
        if (r == null) {
            return result(404, "Not in your cart");
        }
        int step = intOf(f.getOrDefault("quantity", "1"), 1);
        r.quantity += "1".equals(f.get("is_decrease")) ? -step : step;
        if (r.quantity <= 0) {
            cart.remove(r);
        }
        return result(200, "Cart updated");
    }

    private JsonObject deleteCart(Map<String, String> f) {
        if (!cartOf(f.get("user_id")).removeIf(r -> r.id.equals(f.get("cart_id")))) {
            return result(404, "Not in your cart");
        }
        return result(200, "Removed from your cart");
    }

    private JsonObject cart(Map<String, String> f) {
        JsonObject user = user(f.get("user_id"));
        if (user == null) {
            return result(404, "No such user");
        }
        JsonArray data = new JsonArray();
        int subTotal = 0, resellerDiscount = 0, onlineDiscount = 0;
        double weight = 0, shippingWeight = 0;
        for (CartRow r : cartOf(f.get("user_id"))) {
            JsonObject p = products.get(r.productId);
            JsonObject item = productJson(p, user);
            JsonObject row = new JsonObject();
            row.addProperty("id", r.id);
            row.addProperty("product_id", r.productId);
            row.addProperty("product_name", str(p, "name"));
            row.addProperty("price", str(p, "sellprice"));
            row.addProperty("sellprice", str(p, "sellprice"));
            row.addProperty("mrpprice", str(p, "mrpprice"));
            row.addProperty("quantity", String.valueOf(r.quantity));
            row.addProperty("reseller_discount", str(item, "reseller_discount"));
            row.addProperty("special_online_payment_discount_amount", str(p, "special_online_payment_discount_amount"));
            row.addProperty("timg1", str(item, "img1"));
            data.add(row);
            subTotal += Math.round(num(p, "sellprice") * r.quantity);
            resellerDiscount += Math.round(num(item, "reseller_discount") * r.quantity);
            onlineDiscount += Math.round(num(p, "special_online_payment_discount_amount") * r.quantity);
            weight += num(p, "weight") * r.quantity;
            if (!"1".equals(str(p, "shipping_type"))) {
                shippingWeight += num(p, "shipping_weight") * r.quantity;
            }
        }
        JsonObject master = new JsonObject();
        master.addProperty("sub_total", subTotal);
        master.addProperty("total_weight", String.valueOf(weight));
        master.addProperty("total_shipping_weight", String.valueOf(shippingWeight));
        master.addProperty("reseller_discount", resellerDiscount);
        master.addProperty("online_payment_discount", onlineDiscount);
        JsonObject o = result(200, data.size() + " items in your cart");
        o.add("data", data);
        o.add("master", master);
        o.add("bank_details", seed.getAsJsonObject("bank"));
        o.add("globalvars", globalvars());
        return o;
    }

    // ---- shipping and orders

    private JsonObject state(String id) {
        for (JsonElement s : seed.getAsJsonArray("states")) {
            if (str(s.getAsJsonObject(), "id").equals(id)) {
                return s.getAsJsonObject();
            }
        }
        return null;
    }

    /** Prepaid and COD shipping for a state and a weight in kg, whole kilograms rounded up. */
    private int[] shipping(JsonObject state, double weight) {
        if (setting("dis_shipping_charge_apply") != 1 || weight <= 0) {
            return new int[]{0, 0};
        }
        JsonObject rule = seed.getAsJsonObject("shipping");
        int charge = rule.get("base").getAsInt() + state.get("shipping_per_kg").getAsInt() * (int) Math.ceil(weight);
        return new int[]{charge, charge + rule.get("cod_extra").getAsInt()};
    }

    private JsonObject shippingCharge(Map<String, String> f) {
        JsonObject state = state(f.get("state_id"));
        if (state == null) {
            return result(404, "No such state");
        }
        int[] charge = shipping(state, Double.parseDouble(f.getOrDefault("weight", "0")));
        JsonObject item = new JsonObject();
        item.addProperty("shipping_charge", String.valueOf(charge[0]));
        item.addProperty("shipping_charge_cod", String.valueOf(charge[1]));
        JsonArray list = new JsonArray();
        list.add(item);
        JsonObject o = result(200, "Shipping charge for " + str(state, "name"));
        o.add("shipping_charge", list);
        return o;
    }

    /**
     * Orders the cart rows named in cart_ids (all rows when absent) and takes them out of the cart.
     * The totals follow the shop settings: discounts, GST at the fixed CGST + SGST rate, shipping
     * for the state and the paid-shipping weight, and the COD charge per unit.
     */
    private JsonObject createOrder(Map<String, String> f) {
        JsonObject user = user(f.get("user_id"));
        JsonObject state = state(f.get("state_id"));
        if (user == null || state == null) {
            return result(404, "No such user or state");
        }
        String payment = f.getOrDefault("payment_method", "1");
        Set<String> ids = new LinkedHashSet<>(List.of(f.getOrDefault("cart_ids", "").split(",")));
        List<CartRow> cart = cartOf(str(user, "id"));
        List<CartRow> ordered = new ArrayList<>();
        for (CartRow r : cart) {
            if (!f.containsKey("cart_ids") || ids.contains(r.id)) {
                ordered.add(r);
            }
        }
        if (ordered.isEmpty()) {
            return result(400, "Your cart is empty");
        }
        int subTotal = 0, discount = 0, units = 0;
        double shippingWeight = 0;
        JsonArray lines = new JsonArray();
        for (CartRow r : ordered) {
            JsonObject p = products.get(r.productId);
            subTotal += Math.round(num(p, "sellprice") * r.quantity);
            if (isReseller(user)) {
                discount += Math.round(num(p, "reseller_discount") * r.quantity);
            }
            if ("2".equals(payment)) {
                discount += Math.round(num(p, "special_online_payment_discount_amount") * r.quantity);
            }
            if (!"1".equals(str(p, "shipping_type"))) {
                shippingWeight += num(p, "shipping_weight") * r.quantity;
            }
            units += r.quantity;
            JsonObject line = new JsonObject();
            line.addProperty("product_id", r.productId);
            line.addProperty("quantity", String.valueOf(r.quantity));
            lines.add(line);
        }
        int taxable = subTotal - discount;
        double rate = globalvars().get("dis_gst_charge_by_cgst").getAsDouble() + globalvars().get("dis_gst_charge_by_sgst").getAsDouble();
        int gst = setting("dis_gst_charge_apply") == 1 && setting("dis_gst_charge_by_default_fixed") == 1
                ? Math.round(taxable * (float) Math.round(rate) / 100f) : 0;
        int[] charge = shipping(state, shippingWeight);
        boolean cod = "1".equals(payment);
        int scharge = cod ? charge[1] : charge[0];
        int codCharge = cod && setting("dis_cod_charge_apply") == 1 && setting("dis_cod_charge_fixed_rate_apply") == 1
                ? setting("dis_cod_charge_fixed_rate_amount") * units : 0;
        JsonObject order = new JsonObject();
        String id = String.valueOf(nextOrderId++);
        order.addProperty("id", id);
        order.addProperty("user_id", str(user, "id"));
        order.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        for (String key : new String[]{"fullname", "cmobile", "address1", "city", "state", "order_note", "zipcode"}) {
            order.addProperty(key, f.getOrDefault(key, ""));
        }
        order.addProperty("subtotal", String.valueOf(subTotal));
        order.addProperty("discount", String.valueOf(discount));
        order.addProperty("scharge", String.valueOf(scharge));
        order.addProperty("scharge_cod", String.valueOf(codCharge));
        order.addProperty("grandtotal", String.valueOf(taxable + gst + scharge + codCharge));
        order.addProperty("payment_method", payment);
        order.addProperty("status", "1");
        order.addProperty("gst_type", "1");
        order.addProperty("cgst_tax_amount", String.valueOf(gst / 2.0));
        order.addProperty("sgst_tax_amount", String.valueOf(gst / 2.0));
        order.addProperty("igst_tax_amount", "");
        order.addProperty("tracking_docket", "");
        order.addProperty("courier_name", "");
        order.addProperty("courier_tracking_link", "");
        order.add("order", lines);
        orders.add(order);
        cart.removeAll(ordered);
        JsonObject o = result(200, "Order placed: #" + id);
        JsonObject data = new JsonObject();
        data.addProperty("order_id", id);
        o.add("data", data);
        return o;
    }

    /** The user's orders, newest first, each with its product lines. */
    private JsonObject orderPage(Map<String, String> f) {
        List<JsonObject> mine = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i);
            if (str(order, "user_id").equals(f.get("user_id"))) {
                JsonObject copy = order.deepCopy();
                JsonArray lines = new JsonArray();
                for (JsonElement e : order.getAsJsonArray("order")) {
                    JsonObject p = products.get(str(e.getAsJsonObject(), "product_id"));
                    JsonObject line = new JsonObject();
                    line.addProperty("product_name", str(p, "name") + " x " + str(e.getAsJsonObject(), "quantity"));
                    line.addProperty("product_price", str(p, "sellprice"));
                    line.addProperty("timg1", url(p.getAsJsonArray("images").get(0).getAsString()));
                    lines.add(line);
                }
                copy.add("order", lines);
                mine.add(copy);
            }
        }
        if (mine.isEmpty()) {
            return result(400, "No orders yet");
        }
        return page(mine, intOf(f.getOrDefault("page_no", "1"), 1), "orders");
    }
}
