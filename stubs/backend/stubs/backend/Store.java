// Backend stand-in (stubs/backend): part of the small local replacement for the app's servers.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;

/**
 * The stand-in's data: the seed (read only) and what users create (accounts, addresses,
 * favourites, cards, credits, orders), kept in memory. Methods are synchronized on the store by
 * their callers' use of {@link #lock}.
 */
final class Store {

    //region VARIABLES

    final Object lock = new Object();
    final JsonObject seed;
    private final PrivateKey privateKey;

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    /** Terms version accepted, per user id ("0" = guests of this device are not kept). */
    final Map<String, String> acceptedTerms = new LinkedHashMap<>();
    /** Feedback and poll answers, kept as sent. */
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> pollAnswers = new ArrayList<>();

    private int nextUserId = 1001;
    private long nextAddressId = 501;
    private int nextCardId = 301;
    private int nextOrderId = 9001;

    //endregion

    //region CONSTRUCTOR

    Store(JsonObject seed, String privateKeyBase64) {
        this.seed = seed;
        try {
            byte[] der = Base64.getMimeDecoder().decode(privateKeyBase64.trim());
            privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read stubs/backend/api4-private.key", e);
        }
        for (JsonElement element : Json.array(seed, "users")) {
            JsonObject data = element.getAsJsonObject();
            User user = createUser(Json.str(data, "nombre"), Json.str(data, "email"),
                    Json.str(data, "password"), Json.integer(data, "ciudad_id", 1));
            user.mobile = Json.str(data, "celular", "");
            for (JsonElement address : Json.array(data, "direcciones")) {
                JsonObject a = address.getAsJsonObject();
                addAddress(user, Json.str(a, "nombre"), Json.str(a, "direccion"),
                        Json.str(a, "telefono", ""), Json.str(a, "gps"));
            }
        }
    }

    //endregion

    //region MODEL

    /** A registered user. */
    static final class User {
        String id;
        String name;
        String email;
        String password;
        String mobile = "";
        String landLine = "";
        String document = "";
        String facebookUserId = "";
        String facebookEmail = "";
        /** The app's verifier: sent back on OAuth authorize, and the chat credential. */
        String authorizationToken;
        int cityId;
        int orders;
        final List<Address> addresses = new ArrayList<>();
        final Set<String> favoriteFranchises = new LinkedHashSet<>();
        final List<Card> cards = new ArrayList<>();
        final List<Credit> credits = new ArrayList<>();
        int passwordResets;
    }

    static final class Address {
        long id;
        String name;
        String address;
        String phone;
        String gps;
    }

    static final class Card {
        int id;
        String alias;
        String brand;
        String bin;
        String encryptedNumber;
    }

    /** A credit movement: a positive value is a grant, a negative one a use. */
    static final class Credit {
        JsonObject concept;
        double value;
        String description;
        String movementDate;
        String expiryDate;
        long expiryMillis;
    }

    /** One unit of a product in an order, with its extras. */
    static final class OrderItem {
        String productId;
        String name;
        String category;
        double price;
        double extrasPrice;
        final List<JsonObject> extras = new ArrayList<>();
        String flag = "";
    }

    static final class Order {
        int id;
        String number;
        String userId;
        JsonObject establishment;
        int cityId;
        long createdMillis;
        final List<OrderItem> items = new ArrayList<>();
        double subtotal;
        double delivery;
        double discount;
        double total;
        String paymentType;
        String paymentMethod;
        Card card;
        String paymentStatus;
        Address address;
        String comments;
        String couponCode;
        String feedback = "FEEDBACK_NOT_SENT_YET";
    }

    //endregion

    //region USERS

    User createUser(String name, String email, String password, int cityId) {
        User user = new User();
        user.id = String.valueOf(nextUserId++);
        user.name = name;
        user.email = email;
        user.password = password;
        user.cityId = cityId;
        user.authorizationToken = UUID.randomUUID().toString().replace("-", "");
        JsonObject welcome = Json.object(seed, "welcome_credit");
        if (welcome != null) {
            Credit credit = new Credit();
            credit.concept = Json.object(welcome, "concepto");
            credit.value = Json.num(welcome, "valor", 0);
            credit.description = Json.str(welcome, "descripcion", "");
            credit.movementDate = Clock.date(System.currentTimeMillis());
            credit.expiryMillis = System.currentTimeMillis() + Json.integer(welcome, "dias", 30) * 86_400_000L;
            credit.expiryDate = Clock.date(credit.expiryMillis);
            user.credits.add(credit);
        }
        users.put(user.id, user);
        return user;
    }

    User userById(String id) {
        return id == null ? null : users.get(id.trim());
    }

    User userByEmail(String email) {
        if (email == null) {
            return null;
        }
        for (User user : users.values()) {
            if (user.email != null && user.email.equalsIgnoreCase(email.trim())) {
                return user;
            }
        }
        return null;
    }

    Address addAddress(User user, String name, String text, String phone, String gps) {
        Address address = new Address();
        address.id = nextAddressId++;
        address.name = name == null || name.isEmpty() ? "Dirección " + (user.addresses.size() + 1) : name;
        address.address = text;
        address.phone = phone;
        address.gps = gps;
        user.addresses.add(address);
        return address;
    }

    Card addCard(User user, String cardNumber, String encryptedNumber) {
        for (Card card : user.cards) {
            if (card.encryptedNumber != null && card.bin.equals(cardNumber.substring(0, 6))
                    && card.alias.endsWith(cardNumber.substring(cardNumber.length() - 4))) {
                return card;
            }
        }
        Card card = new Card();
        card.id = nextCardId++;
        card.bin = cardNumber.substring(0, Math.min(6, cardNumber.length()));
        card.brand = brand(cardNumber);
        card.alias = cardNumber.substring(Math.max(0, cardNumber.length() - 4));
        card.encryptedNumber = encryptedNumber;
        user.cards.add(card);
        return card;
    }

    static String brand(String cardNumber) {
        if (cardNumber.startsWith("4")) {
            return "VISA";
        } else if (cardNumber.startsWith("5")) {
            return "MASTERCARD";
        } else if (cardNumber.startsWith("34") || cardNumber.startsWith("37")) {
            return "AMEX";
        } else if (cardNumber.startsWith("36") || cardNumber.startsWith("30")) {
            return "DINERS";
        }
        return "OTRA";
    }

    double creditBalance(User user) {
        double total = 0;
        long now = System.currentTimeMillis();
        for (Credit credit : user.credits) {
            if (credit.value < 0 || credit.expiryMillis > now) {
                total += credit.value;
            }
        }
        return Math.max(0, total);
    }

    int newOrderId() {
        return nextOrderId++;
    }

    //endregion

    //region CRYPTO

    /** RSA/ECB/PKCS1 decryption of Base64 text made with the app's api4.pem; null if it fails. */
    String decrypt(String base64) {
        if (base64 == null || base64.trim().isEmpty()) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(base64.trim()));
            return new String(plain, "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    //endregion

    //region SEED LOOK-UPS

    JsonObject city(int id) {
        for (JsonElement element : Json.array(seed, "cities")) {
            if (Json.integer(element.getAsJsonObject(), "id", -1) == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject country(int id) {
        for (JsonElement element : Json.array(seed, "countries")) {
            if (Json.integer(element.getAsJsonObject(), "id", -1) == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The city whose coverage circle holds the point, the nearest centre first; null if none. */
    JsonObject cityAt(double[] point) {
        if (point == null) {
            return null;
        }
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonElement element : Json.array(seed, "cities")) {
            JsonObject city = element.getAsJsonObject();
            double distance = Geo.km(point, Geo.parse(Json.str(city, "centro")));
            if (distance <= Json.num(city, "radio_km", 0) && distance < bestDistance) {
                best = city;
                bestDistance = distance;
            }
        }
        return best;
    }

    JsonObject establishment(int id) {
        for (JsonElement element : Json.array(seed, "establishments")) {
            if (Json.integer(element.getAsJsonObject(), "id", -1) == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    List<JsonObject> establishments() {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : Json.array(seed, "establishments")) {
            result.add(element.getAsJsonObject());
        }
        return result;
    }

    /** The product with its menu category; null if no establishment sells it. */
    JsonObject[] product(String productId) {
        for (JsonObject establishment : establishments()) {
            for (JsonElement category : Json.array(establishment, "menu")) {
                for (JsonElement product : Json.array(category.getAsJsonObject(), "productos")) {
                    if (Json.str(product.getAsJsonObject(), "id", "").equals(String.valueOf(productId).trim())) {
                        return new JsonObject[] {product.getAsJsonObject(), category.getAsJsonObject(), establishment};
                    }
                }
            }
        }
        return null;
    }

    JsonObject extrasGroup(int id) {
        for (JsonElement element : Json.array(seed, "extras_groups")) {
            if (Json.integer(element.getAsJsonObject(), "id", -1) == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The extra and its group, when the product offers that group. */
    JsonObject[] extra(JsonObject product, String extraId) {
        for (JsonElement groupId : Json.array(product, "extras")) {
            JsonObject group = extrasGroup(groupId.getAsInt());
            for (JsonElement extra : Json.array(group, "extras")) {
                if (Json.str(extra.getAsJsonObject(), "id", "").equals(String.valueOf(extraId).trim())) {
                    return new JsonObject[] {extra.getAsJsonObject(), group};
                }
            }
        }
        return null;
    }

    String categoryName(int id) {
        for (JsonElement element : Json.array(seed, "establishment_categories")) {
            if (Json.integer(element.getAsJsonObject(), "id", -1) == id) {
                return Json.str(element.getAsJsonObject(), "nombre");
            }
        }
        return "";
    }

    /** Lower case, no accents: for text search. */
    static String fold(String text) {
        if (text == null) {
            return "";
        }
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "")
                .toLowerCase(Locale.ROOT);
    }

    //endregion
}
