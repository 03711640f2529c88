// Backend stand-in (stubs/backend): part of the small local replacement for the app's servers.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Order money rules: the delivery-fee function, card numbers, bank campaigns and coupons.
 */
final class Pricing {

    private Pricing() {
    }

    /**
     * Evaluates a delivery function as the app writes it: "name|cond:value|cond:value", with p the
     * order subtotal; segments are tried from last to first and a bare number always matches.
     */
    static double deliveryFee(String function, double subtotal) {
        if (function == null) {
            return 0;
        }
        String[] segments = function.toLowerCase().split("\\|");
        for (int i = segments.length - 1; i >= 1; i--) {
            String[] parts = segments[i].split(":");
            if (parts.length == 2 && condition(parts[0].trim(), subtotal)) {
                return Double.parseDouble(parts[1].trim());
            }
        }
        return 0;
    }

    private static boolean condition(String text, double p) {
        for (String part : text.split("&&")) {
            String term = part.trim();
            String[] operators = {">=", "<=", "==", ">", "<"};
            boolean matched = false;
            for (String operator : operators) {
                int at = term.indexOf(operator);
                if (at > 0) {
                    double left = value(term.substring(0, at), p);
                    double right = value(term.substring(at + operator.length()), p);
                    boolean result = ">=".equals(operator) ? left >= right : "<=".equals(operator) ? left <= right
                            : "==".equals(operator) ? left == right : ">".equals(operator) ? left > right : left < right;
                    if (!result) {
                        return false;
                    }
                    matched = true;
                    break;
                }
            }
            if (!matched) {
                value(term, p); // a bare number matches
            }
        }
        return true;
    }

    private static double value(String text, double p) {
        String term = text.trim();
        return "p".equals(term) ? p : Double.parseDouble(term);
    }

    /** Luhn check of a card number. */
    static boolean luhn(String number) {
        // Besides the Luhn sum, only 12 to 19 plain digits pass, so a shorter number or one with
        // spaces fails even when its check digit is right.
        if (number == null || !number.matches("[0-9]{12,19}")) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (twice) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    /** Discount of a bank campaign on the priced units that are among its products. */
    static double bankDiscount(JsonObject campaign, JsonArray units) {
        double discount = 0;
        for (JsonElement element : units) {
            JsonObject unit = element.getAsJsonObject();
            String productId = Json.str(unit.getAsJsonObject("product"), "id");
            boolean listed = false;
            for (JsonElement id : Json.array(campaign, "productos")) {
                listed |= id.getAsString().equals(productId);
            }
            if (listed) {
                double price = Json.num(unit, "unit", 0);
                double value = Json.num(campaign, "valor_descuento", 0);
                discount += "porcentaje".equals(Json.str(campaign, "tipo_descuento")) ? price * value / 100
                        : Math.min(value, price);
            }
        }
        return discount;
    }

    /**
     * Checks a coupon against the seed rules (city, establishment, minimum, first order only, once
     * per user) and gives {discount} or {error}.
     */
    static JsonObject coupon(Store store, String code, Store.User user, int establishmentId, int cityId,
            double subtotal) {
        JsonObject rule = null;
        for (JsonElement element : Json.array(store.seed, "coupons")) {
            if (code != null && Json.str(element.getAsJsonObject(), "codigo", "").equalsIgnoreCase(code.trim())) {
                rule = element.getAsJsonObject();
            }
        }
        if (rule == null) {
            return Json.obj("error", "El cupón no existe");
        }
        if (!has(Json.array(rule, "ciudades"), cityId)) {
            return Json.obj("error", "El cupón no aplica en esta ciudad");
        }
        if (rule.has("establecimientos") && !has(Json.array(rule, "establecimientos"), establishmentId)) {
            return Json.obj("error", "El cupón no aplica en este establecimiento");
        }
        if (subtotal < Json.num(rule, "pedido_minimo", 0)) {
            return Json.obj("error", "El cupón requiere un pedido mínimo de " + Json.money(Json.num(rule, "pedido_minimo", 0)));
        }
        if (user == null) {
            // A guest: first order, no earlier uses.
            return Json.obj("discount", Math.min(discount(rule, subtotal), subtotal));
        }
        if (Json.bool(rule, "solo_primer_pedido", false) && user.orders > 0) {
            return Json.obj("error", "El cupón es solo para el primer pedido");
        }
        for (Store.Order order : store.orders.values()) {
            if (user.id.equals(order.userId) && Json.str(rule, "codigo").equalsIgnoreCase(String.valueOf(order.couponCode))) {
                return Json.obj("error", "Ya usaste este cupón");
            }
        }
        return Json.obj("discount", Math.min(discount(rule, subtotal), subtotal));
    }

    private static double discount(JsonObject rule, double subtotal) {
        double value = Json.num(rule, "valor", 0);
        double discount = "porcentaje".equals(Json.str(rule, "tipo")) ? subtotal * value / 100 : value;
        return rule.has("tope") ? Math.min(discount, Json.num(rule, "tope", discount)) : discount;
    }

    private static boolean has(JsonArray array, int value) {
        for (JsonElement element : array) {
            if (element.getAsInt() == value) {
                return true;
            }
        }
        return false;
    }
}
