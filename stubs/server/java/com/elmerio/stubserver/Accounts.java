/*
 * The store server's customers and their sign-in (auth/*): the customers of data/customers.json
 * and those who register, the verification codes sent to a mobile number or an e-mail address,
 * and the tokens handed out. All kept in memory.
 */
package com.elmerio.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * A contact is "+CODE" + number for a mobile (country_code and mobile of the request) or the
 * lower-cased e-mail address. send_verification keeps a new 4-digit code for the contact (what
 * the customer would read in a message); verify takes it once. A verified contact that belongs to
 * no customer may register once. A token ("Bearer TOKEN" in Authorization) stands for a customer.
 */
final class Accounts {

    private final Catalog catalog;
    private final List<JsonObject> customers = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1;

    Accounts(Catalog catalog) {
        this.catalog = catalog;
        for (JsonElement c : Catalog.read("customers.json").getAsJsonArray()) {
            JsonObject customer = c.getAsJsonObject();
            customers.add(customer);
            nextId = Math.max(nextId, customer.get("id").getAsLong() + 1);
        }
    }

    /** The contact a mobile or e-mail request names; a missing field is refused with 422. */
    String contact(String type, JsonObject body, StoreServer.Request r) throws StoreServer.ApiError {
        if ("email".equals(type)) {
            String email = text(body, "email");
            if (email == null) throw refused("email_required", "email", r);
            return email.toLowerCase(Locale.ROOT);
        }
        String mobile = text(body, "mobile");
        if (mobile == null) throw refused("mobile_required", "mobile", r);
        String code = text(body, "country_code");
        return (code == null ? "" : "+" + code.replace("+", "")) + mobile.replaceFirst("^0+", "");
    }

    synchronized void sendCode(String contact) {
        codes.put(contact, String.format("%04d", random.nextInt(10000)));
    }

    /** The code last sent to [contact] and not used yet, or null. */
    synchronized String code(String contact) {
        return codes.get(contact);
    }

    /**
     * Takes the code of [contact]: a wrong one is refused (422). The answer is the customer's token
     * and profile, or, for a contact no customer has, isNewUser (the contact may now register).
     */
    synchronized JsonObject verify(String contact, String code, StoreServer.Request r) throws StoreServer.ApiError {
        String sent = codes.get(contact);
        if (sent == null) throw refused("code_not_sent", "code", r);
        if (!sent.equals(code == null ? null : code.trim())) throw refused("invalid_code", "code", r);
        codes.remove(contact);
        JsonObject customer = find(contact);
        if (customer == null) {
            verified.add(contact);
            JsonObject data = new JsonObject();
            data.addProperty("isNewUser", true);
            return data;
        }
        return signIn(customer);
    }

    /** A social sign-in: the provider's account (its token and e-mail) signs in, registering it when new. */
    synchronized JsonObject socialSignIn(JsonObject body, StoreServer.Request r) throws StoreServer.ApiError {
        if (text(body, "token") == null) throw refused("token_required", "token", r);
        String email = text(body, "email");
        if (email == null) throw refused("email_required", "email", r);
        JsonObject customer = find(email.toLowerCase(Locale.ROOT));
        if (customer == null) {
            customer = newCustomer(body);
            customer.addProperty("email", email.toLowerCase(Locale.ROOT));
        }
        return signIn(customer);
    }

    /** Registers the verified contact of [body] with its first_name and last_name (both required). */
    synchronized JsonObject register(JsonObject body, StoreServer.Request r) throws StoreServer.ApiError {
        if (text(body, "first_name") == null) throw refused("first_name_required", "first_name", r);
        if (text(body, "last_name") == null) throw refused("last_name_required", "last_name", r);
        String mobile = text(body, "mobile") == null ? null : contact("mobile", body, r);
        String email = text(body, "email") == null ? null : contact("email", body, r);
        String contact = mobile != null && verified.contains(mobile) ? mobile : email;
        if (contact == null || !verified.contains(contact)) throw refused("not_verified", mobile != null ? "mobile" : "email", r);
        if (find(contact) != null) throw refused("already_registered", "email", r);
        verified.remove(contact);
        JsonObject customer = newCustomer(body);
        if (email != null) customer.addProperty("email", email);
        if (mobile != null) {
            JsonObject phone = new JsonObject();
            phone.addProperty("code", "+" + text(body, "country_code").replace("+", ""));
            phone.addProperty("number", text(body, "mobile").replaceFirst("^0+", ""));
            customer.add("phone", phone);
        }
        return signIn(customer);
    }

    /** The customer the request's token stands for; without one, 401. */
    synchronized JsonObject customer(StoreServer.Request r) throws StoreServer.ApiError {
        Long id = tokens.get(token(r));
        if (id == null) throw new StoreServer.ApiError(401, "unauthenticated", catalog.message("unauthenticated", r.lang));
        for (JsonObject customer : customers) {
            if (customer.get("id").getAsLong() == id) return customer;
        }
        throw new StoreServer.ApiError(401, "unauthenticated", catalog.message("unauthenticated", r.lang));
    }

    /** A new token for the request's customer; the old one stops working. */
    synchronized JsonObject refresh(StoreServer.Request r) throws StoreServer.ApiError {
        JsonObject customer = customer(r);
        tokens.remove(token(r));
        return signIn(customer);
    }

    /** The customer with this mobile ("+CODE" + number) or e-mail, or null. */
    synchronized JsonObject find(String contact) {
        for (JsonObject customer : customers) {
            JsonObject phone = customer.has("phone") && customer.get("phone").isJsonObject() ? customer.getAsJsonObject("phone") : null;
            if (phone != null && contact.equals(text(phone, "code") + text(phone, "number"))) return customer;
            String email = text(customer, "email");
            if (email != null && contact.equals(email.toLowerCase(Locale.ROOT))) return customer;
        }
        return null;
    }

    /**
     * profile/update: the request customer's first_name and last_name (both required), e-mail (an
     * address no other customer has), birthday and gender (male or female); the profile is kept.
     */
    synchronized JsonObject updateProfile(Map<String, String> form, StoreServer.Request r) throws StoreServer.ApiError {
        JsonObject customer = customer(r);
        String first = blankToNull(form.get("first_name"));
        String last = blankToNull(form.get("last_name"));
        if (first == null) throw refused("first_name_required", "first_name", r);
        if (last == null) throw refused("last_name_required", "last_name", r);
        String email = blankToNull(form.get("email"));
        if (email != null) {
            email = email.toLowerCase(Locale.ROOT);
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw refused("invalid_email", "email", r);
            JsonObject other = find(email);
            if (other != null && other != customer) throw refused("contact_taken", "email", r);
        }
        String gender = blankToNull(form.get("gender"));
        if (gender != null && !gender.equals("male") && !gender.equals("female")) throw refused("invalid_gender", "gender", r);
        customer.addProperty("firstName", first);
        customer.addProperty("lastName", last);
        if (email != null) customer.addProperty("email", email);
        if (gender != null) customer.addProperty("gender", gender);
        String birthday = blankToNull(form.get("birthday"));
        if (birthday != null) customer.addProperty("birthday", birthday);
        return customer.deepCopy();
    }

    /** profile/contacts/update: the customer's new mobile (mobile, country_code) or e-mail, which no other customer may have. */
    synchronized JsonObject updateContact(JsonObject body, StoreServer.Request r) throws StoreServer.ApiError {
        JsonObject customer = customer(r);
        String type = text(body, "mobile") != null ? "mobile" : "email";
        String contact = contact(type, body, r);
        JsonObject other = find(contact);
        if (other != null && other != customer) throw refused("contact_taken", type, r);
        if ("email".equals(type)) {
            customer.addProperty("email", contact);
        } else {
            JsonObject phone = new JsonObject();
            phone.addProperty("code", "+" + (text(body, "country_code") == null ? "" : text(body, "country_code").replace("+", "")));
            phone.addProperty("number", text(body, "mobile").replaceFirst("^0+", ""));
            customer.add("phone", phone);
        }
        return customer.deepCopy();
    }

    /** customers/delete_account: the request's customer is removed, and none of their tokens signs in again. */
    synchronized void deleteAccount(StoreServer.Request r) throws StoreServer.ApiError {
        JsonObject customer = customer(r);
        customers.remove(customer);
        tokens.values().removeIf(id -> id == customer.get("id").getAsLong());
    }

    private static String blankToNull(String value) {
        return value == null || value.isBlank() ? null : value.trim();
    }

    private JsonObject newCustomer(JsonObject body) {
        JsonObject customer = new JsonObject();
        customer.addProperty("id", nextId++);
        customer.addProperty("firstName", text(body, "first_name"));
        customer.addProperty("lastName", text(body, "last_name"));
        customers.add(customer);
        return customer;
    }

    private JsonObject signIn(JsonObject customer) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, customer.get("id").getAsLong());
        JsonObject data = new JsonObject();
        data.addProperty("accessToken", token);
        data.addProperty("isNewUser", false);
        data.add("user", customer.deepCopy());
        return data;
    }

    private static String token(StoreServer.Request r) {
        return r.user.replaceFirst("^Bearer\\s+", "");
    }

    private StoreServer.ApiError refused(String key, String field, StoreServer.Request r) {
        return new StoreServer.ApiError(422, key, catalog.message(key, r.lang), field);
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        if (value == null || !value.isJsonPrimitive() || value.getAsString().isBlank()) return null;
        return value.getAsString().trim();
    }
}
