// Stand-in for the app's server, which can't be had: the methods and their in-memory state.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.*;

/** State seeded from data.json and kept in memory; one lock (call is synchronized). */
class Api {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final List<String> KNOWN = List.of(("login frgtpassword privacy_settings edit_profile ChangePassword ChangeSpeciality "
            + "albert_view refresh_data activate_replink_arry_calnoza UserConsentStatus consent_settings update_content_option "
            + "update_consent_octa TrackAbstractClick cpd_tracking ncbi_timerecord SubscribeAlert cpd_data add_cpd_event "
            + "delete_cpd_event feedback chat_message share_article_doc hyperlink_tapped library_opened").split(" "));
    static final List<String> SPECS = List.of("Critical Care", "Haematology", "Immunology");

    static class Acct {
        String user_id, name, email, password, token, interest, content_option = "0", why_use_albert = "";
        Map<String, Long> unlocked = new LinkedHashMap<>(), alerts = new LinkedHashMap<>();
        Map<String, Set<String>> consent = new HashMap<>();
        List<JsonObject> tracks = new ArrayList<>(), log = new ArrayList<>();
        List<Ev> events = new ArrayList<>();
    }

    static class Ev {
        int id, cat, type, clinical, mode;
        double credit;
        String desc, created;
    }

    final JsonObject data;
    final List<Acct> accts = new ArrayList<>();
    final Map<String, JsonObject> items = new LinkedHashMap<>(), alerts = new LinkedHashMap<>();
    long clock;
    int nextUser = 1, nextEvent = 1;

    Api(Path file) throws IOException {
        data = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("items")) items.put(key(e.getAsJsonObject()), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("alerts")) alerts.put(key(e.getAsJsonObject()), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("accounts")) add(GSON.fromJson(e, Acct.class));
    }

    void add(Acct a) {
        if (a.user_id == null) a.user_id = "" + nextUser;
        nextUser = Math.max(nextUser, Integer.parseInt(a.user_id) + 1);
        for (JsonElement g : data.getAsJsonArray("consent_groups"))
            a.consent.put(s(g.getAsJsonObject(), "selected_id"), strs(g.getAsJsonObject().getAsJsonArray("default")));
        accts.add(a);
    }

    static String key(JsonObject i) {
        String t = s(i, "file_type");
        return t + ":" + s(i, t.equals("mini_library") ? "library_id" : t.equals("ncbi") ? "id" : "pdf_id");
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(String v) {
        try { return Double.parseDouble(v.trim()); } catch (RuntimeException e) { return 0; }
    }

    static Set<String> strs(JsonArray a) {
        Set<String> r = new LinkedHashSet<>();
        if (a != null) for (JsonElement e : a) r.add(e.getAsString());
        return r;
    }

    static JsonArray arr(Collection<?> c) {
        return GSON.toJsonTree(c).getAsJsonArray();
    }

    synchronized long tick() {
        return clock = Math.max(System.currentTimeMillis(), clock + 1);
    }

    Acct byEmail(String e) {
        for (Acct a : accts) if (!e.isBlank() && a.email.equalsIgnoreCase(e.trim())) return a;
        return null;
    }

    /** The caller: emailid / email / username, else user_id. */
    Acct who(JsonObject b) {
        for (String k : new String[]{"emailid", "email", "username"}) if (!s(b, k).isBlank()) return byEmail(s(b, k));
        for (Acct a : accts) if (a.user_id.equals(s(b, "user_id").trim())) return a;
        return null;
    }

    /** Common reply: top-level success/Success/status and a wrapper named after the method. */
    static JsonObject res(String m, boolean ok, String status) {
        JsonObject w = new JsonObject(), r = new JsonObject();
        if (m.equals("login")) w.addProperty("success", ok ? 1 : 0); else w.addProperty("success", ok);
        w.addProperty("status", status);
        r.addProperty("success", ok);
        r.addProperty("Success", ok);
        r.addProperty("status", status);
        r.add(m.equals("TrackAbstractClick") ? "TimeTrackOfReaders" : m, w);
        return r;
    }

    synchronized String call(JsonObject b) {
        String m = s(b, "method");
        JsonObject r;
        try {
            r = dispatch(m, b);
        } catch (RuntimeException e) {
            r = res(m, false, "Server error: " + e);
        }
        return GSON.toJson(r);
    }

    JsonObject dispatch(String m, JsonObject b) {
        if (m.equals("check_build")) {
            JsonObject r = res(m, true, "");
            r.getAsJsonObject(m).add("build_no", data.get("build_no"));
            return r;
        }
        if (m.equals("registration")) return register(b);
        if (m.equals("dropdown_menu")) return specialities(res(m, true, ""));
        if (m.equals("OfflineTimeTrackOfReaders")) {
            int n = 0;
            for (String blk : new String[]{"albert", "medarkive"}) {
                JsonObject o = b.get(blk) instanceof JsonObject ? b.getAsJsonObject(blk) : null;
                Acct t = o == null ? null : who(o);
                if (t != null && o.get("data") instanceof JsonArray)
                    n += store(t, o.getAsJsonArray("data"), blk.equals("albert") ? "ncbi" : "library");
            }
            return res(m, true, "Stored " + n + " records.");
        }
        Acct a = who(b);
        if (a == null) {
            if (!KNOWN.contains(m)) return res(m, false, "Unknown method: " + m);
            if (m.equals("refresh_data")) return refresh(null, b);
            if (m.equals("consent_settings")) return consent(null, res(m, false, "Unknown account"));
            if (m.equals("frgtpassword")) return res(m, false, "No account found for this email address.");
            return res(m, false, m.equals("login") ? "Invalid email or password." : "Unknown account");
        }
        String v;
        switch (m) {
            case "login":
                if (!a.password.equals(s(b, "password"))) return res(m, false, "Invalid email or password.");
                a.token = UUID.randomUUID().toString();
                return profile(m, a, "Login successful.");
            case "frgtpassword":
                a.log.add(b);
                return res(m, true, "A password reset link has been sent to " + a.email + ".");
            case "privacy_settings":
                a.why_use_albert = s(b, "why_use_albert");
                a.content_option = s(b, "content_option");
                return res(m, true, "Privacy settings saved.");
            case "edit_profile":
                if (s(b, "name").isBlank()) return res(m, false, "Name is required.");
                a.name = s(b, "name").trim();
                return res(m, true, "Name updated.");
            case "ChangePassword":
                if (!a.password.equals(s(b, "old_password"))) return res(m, false, "Old password is incorrect.");
                if (s(b, "new_password").isEmpty()) return res(m, false, "New password is required.");
                a.password = s(b, "new_password");
                return res(m, true, "Password changed.");
            case "ChangeSpeciality":
                if (s(b, "speciality_interest").isBlank()) return res(m, false, "Speciality is required.");
                a.interest = s(b, "speciality_interest");
                return specialities(res(m, true, "Speciality updated."));
            case "albert_view": {
                JsonObject r = res(m, true, ""), al = data.getAsJsonObject("albert");
                r.addProperty("signup", a.why_use_albert.isEmpty() ? 0 : 1);
                r.add("main_link", al.get("main_link"));
                r.add("link", al.get("link"));
                r.addProperty("allowed", 1);
                return r;
            }
            case "refresh_data":
                return refresh(a, b);
            case "activate_replink_arry_calnoza":
                return activate(a, b);
            case "UserConsentStatus":
                a.log.add(b);
                setConsent(a, null, s(b, "consent_option"));
                return res(m, true, "Consent saved.");
            case "consent_settings":
                return consent(a, res(m, true, ""));
            case "update_content_option":
                v = s(b, "content_option");
                if (!List.of("2", "-1", "0", "1").contains(v)) return res(m, false, "Unknown content option.");
                a.content_option = v;
                return res(m, true, "Content option saved.");
            case "update_consent_octa":
                if (!a.consent.containsKey(s(b, "update_id"))) return res(m, false, "Unknown consent group.");
                setConsent(a, s(b, "update_id"), s(b, "content_option"));
                return res(m, true, "Consent saved.");
            case "TrackAbstractClick": {
                JsonArray one = new JsonArray();
                one.add(b);
                store(a, one, "ncbi");
                return res(m, true, "Stored.");
            }
            case "cpd_tracking":
                return cpdTracking(a, b);
            case "ncbi_timerecord":
                return ncbiRecord(a, b);
            case "SubscribeAlert": {
                String k = "ncbi:" + s(b, "id").trim();
                if (!items.containsKey(k) && !alerts.containsKey(k)) return res(m, false, "Unknown article.");
                if (a.alerts.containsKey(k)) return res(m, true, "You are already subscribed to alerts for this article.");
                a.alerts.put(k, tick());
                return res(m, true, "You will receive alerts for this article.");
            }
            case "cpd_data":
                return cpdData(a, b);
            case "add_cpd_event":
                return addEvent(a, b);
            case "delete_cpd_event":
                v = s(b, "cpd_event_id").trim();
                for (Ev e : a.events)
                    if (("" + e.id).equals(v)) {
                        a.events.remove(e);
                        return res(m, true, "Event deleted.");
                    }
                return res(m, false, "Event not found.");
            case "feedback":
                if (s(b, "feedback_content").isBlank()) return res(m, false, "Feedback is empty.");
                a.log.add(b);
                return res(m, true, "Thank you for your feedback.");
            case "chat_message":
                if (s(b, "message").isBlank()) return res(m, false, "Message is empty.");
                a.log.add(b);
                return res(m, true, "Message sent.");
            case "share_article_doc":
                if (!s(b, "sent_to_email").contains("@")) return res(m, false, "A valid recipient email is required.");
                a.log.add(b);
                return res(m, true, "Shared with " + s(b, "sent_to_email") + ".");
            case "hyperlink_tapped":
            case "library_opened":
                a.log.add(b);
                return res(m, true, "Recorded.");
            default:
                return res(m, false, "Unknown method: " + m);
        }
    }

    JsonObject register(JsonObject b) {
        String m = "registration", email = s(b, "emailid").trim();
        if (s(b, "name").isBlank() || !email.contains("@") || s(b, "password").isEmpty())
            return res(m, false, "Name, a valid email and a password are required.");
        if (byEmail(email) != null) return res(m, false, "This email is already registered.");
        Acct a = new Acct();
        a.name = s(b, "name").trim();
        a.email = email;
        a.password = s(b, "password");
        a.interest = "";
        add(a);
        a.token = UUID.randomUUID().toString();
        return profile(m, a, "Registration successful.");
    }

    /** login / registration bean: the profile fields the app stores. */
    JsonObject profile(String m, Acct a, String status) {
        JsonObject r = res(m, true, status), w = r.getAsJsonObject(m);
        w.addProperty("name", a.name);
        w.addProperty("token", a.token);
        w.addProperty("user_id", a.user_id);
        w.addProperty("allowed", 1);
        w.addProperty("medarkive_user", 1);
        w.addProperty("albert_user", 1);
        w.addProperty("content_option", a.content_option);
        w.addProperty("interest", a.interest);
        w.addProperty("timestamp", "" + tick());
        w.addProperty("pdf_count", (int) visible(a).keySet().stream().filter(k -> !k.startsWith("ncbi")).count());
        JsonArray btn = new JsonArray();
        for (JsonObject c : cpd(a, 1)) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"cpd_id", "name", "cpd_user_type"}) o.add(k, c.get(k));
            o.addProperty("credit", s(c, "credit"));
            btn.add(o);
        }
        w.add("cpd_buttons", btn);
        return r;
    }

    JsonObject specialities(JsonObject r) {
        JsonObject img = new JsonObject();
        img.add("All", data.get("speciality_image"));
        for (JsonElement e : data.getAsJsonArray("specialities")) img.add(e.getAsString(), data.get("speciality_image"));
        r.add("dropdown_menu", data.get("specialities"));
        r.add("list_with_images", img);
        return r;
    }

    /** item key -> seq at which the account got it (0 = seeded for everyone). */
    Map<String, Long> visible(Acct a) {
        Map<String, Long> v = new LinkedHashMap<>();
        items.forEach((k, i) -> { if (i.has("open_to_all")) v.put(k, 0L); });
        v.putAll(a.unlocked);
        return v;
    }

    /** Copy for output with the arrays/strings the app dereferences unguarded. */
    static JsonObject out(JsonObject i) {
        JsonObject c = i.deepCopy();
        c.remove("open_to_all");
        String t = s(c, "file_type");
        if (t.equals("mini_library")) {
            JsonArray sub = new JsonArray();
            if (c.get("sub_data") instanceof JsonArray) for (JsonElement e : c.getAsJsonArray("sub_data")) sub.add(out(e.getAsJsonObject()));
            c.add("sub_data", sub);
        } else if (t.equals("ncbi")) {
            for (String[] d : new String[][]{{"full_text_link", "not defined"}, {"access_type", "open"}, {"cv_color", "#888888"}, {"relevant_specialty", ""}, {"speciality_albert", ""}})
                if (!c.has(d[0])) c.addProperty(d[0], d[1]);
        } else {
            for (String k : new String[]{"allow_share", "chat_enable"}) if (!c.has(k)) c.addProperty(k, "1");
            for (String k : new String[]{"banner_data", "ebook_data", "linked_file_data"}) if (!c.has(k)) c.add(k, new JsonArray());
        }
        return c;
    }

    /**
     * Sends what the account got after the echoed timestamp ("null" = everything). Filters are
     * appended by the app, so only values not already implied by older items are sent.
     */
    JsonObject refresh(Acct a, JsonObject b) {
        String m = "refresh_data";
        JsonObject r = res(m, a != null, a == null ? "Unknown account" : ""), w = r.getAsJsonObject(m);
        long since = -1;
        try { since = Long.parseLong(s(b, "timestamp").trim()); } catch (NumberFormatException ignored) { }
        JsonArray list = new JsonArray(), al = new JsonArray();
        Map<String, Long> vis = a == null ? Map.of() : visible(a);
        for (Map.Entry<String, Long> e : vis.entrySet()) if (e.getValue() > since) list.add(out(items.get(e.getKey())));
        if (a != null) {
            Map<String, Long> av = new LinkedHashMap<>();
            alerts.keySet().forEach(k -> av.put(k, 0L));
            av.putAll(a.alerts);
            for (Map.Entry<String, Long> e : av.entrySet())
                if (e.getValue() > since) al.add(out(alerts.getOrDefault(e.getKey(), items.get(e.getKey()))));
        }
        w.addProperty("timestamp", a == null ? (s(b, "timestamp").isEmpty() ? "null" : s(b, "timestamp")) : "" + tick());
        w.add("data", list);
        w.add("get_alert", al);
        for (String f : new String[]{"format", "product", "tags"}) {
            JsonObject g = new JsonObject();
            for (String sp : SPECS) {
                Set<String> now = new LinkedHashSet<>(), old = new HashSet<>();
                for (Map.Entry<String, Long> e : vis.entrySet()) {
                    JsonObject i = items.get(e.getKey());
                    if (!s(i, "relevant_specialty").equals(sp)) continue;
                    for (String x : s(i, f).split(","))
                        if (!x.isBlank()) (e.getValue() > since ? now : old).add(x.trim());
                }
                now.removeAll(old);
                g.add(sp, arr(now));
            }
            w.add(f, g);
        }
        return r;
    }

    JsonObject activate(Acct a, JsonObject b) {
        String m = "activate_replink_arry_calnoza";
        JsonObject code = data.getAsJsonObject("codes").getAsJsonObject(s(b, "code").trim().toUpperCase());
        JsonArray pdfs = new JsonArray(), lib = new JsonArray();
        JsonObject r = res(m, code != null, code == null ? "Invalid activation code." : "1"), w = r.getAsJsonObject(m);
        w.add("library", lib);
        w.add("data", pdfs);
        if (code == null) return r;
        a.log.add(b);
        long seq = tick();
        for (JsonElement k : code.getAsJsonArray("items")) {
            JsonObject i = items.get(k.getAsString());
            if (!i.has("open_to_all")) a.unlocked.putIfAbsent(k.getAsString(), seq);
            JsonArray parts = i.has("sub_data") ? i.getAsJsonArray("sub_data") : new JsonArray();
            if (!i.has("sub_data")) parts.add(i);
            for (JsonElement p : parts)
                if (p.getAsJsonObject().has("pdf_id")) pdfs.add(GSON.toJsonTree(Map.of("pdf_id", s(p.getAsJsonObject(), "pdf_id"))));
            if (code.get("octa").getAsBoolean()) lib.add(GSON.toJsonTree(Map.of("file_type", s(i, "file_type"))));
        }
        data.getAsJsonObject("consent_texts").entrySet().forEach(e -> w.add(e.getKey(), e.getValue()));
        return r;
    }

    /**
     * Tokens joined by "~"; "checkbox1" (full consent) selects every option of its group. With a
     * group id only that group is set, otherwise every group holding one of the tokens.
     */
    void setConsent(Acct a, String group, String option) {
        Set<String> tok = new HashSet<>(Arrays.asList(option.split("~")));
        for (JsonElement e : data.getAsJsonArray("consent_groups")) {
            JsonObject g = e.getAsJsonObject();
            Set<String> vals = new LinkedHashSet<>(), sel = new LinkedHashSet<>();
            for (JsonElement st : g.getAsJsonArray("setting")) vals.add(s(st.getAsJsonObject(), "value"));
            for (String v : vals) if (tok.contains(v) || tok.contains("checkbox1") && vals.contains("checkbox1")) sel.add(v);
            String id = s(g, "selected_id");
            if (group != null ? group.equals(id) : !sel.isEmpty()) a.consent.put(id, sel);
        }
    }

    /**
     * ConsentSettings JSON keys: "albert" and "library" ({min_data, spon_data}) and
     * "dynamic_consent".get_dynamic_consent_ios[{name, selected_id, setting[{name, value, selected}]}].
     * albert comes from content_option ("2" both, "0" minimum, "1" sponsored, "-1" none); library
     * min_data = checkbox3 (Calnoza content) selected, spon_data = checkbox4 or checkbox5 selected.
     */
    JsonObject consent(Acct a, JsonObject r) {
        Set<String> all = new HashSet<>();
        JsonArray groups = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("consent_groups")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            Set<String> sel = a == null ? strs(g.getAsJsonArray("default")) : a.consent.get(s(g, "selected_id"));
            all.addAll(sel);
            g.remove("default");
            for (JsonElement st : g.getAsJsonArray("setting"))
                st.getAsJsonObject().addProperty("selected", sel.contains(s(st.getAsJsonObject(), "value")));
            groups.add(g);
        }
        String co = a == null ? "0" : a.content_option;
        JsonObject cs = new JsonObject(), dyn = new JsonObject();
        cs.add("albert", GSON.toJsonTree(Map.of("min_data", co.equals("2") || co.equals("0"), "spon_data", co.equals("2") || co.equals("1"))));
        cs.add("library", GSON.toJsonTree(Map.of("min_data", all.contains("checkbox3"), "spon_data", all.contains("checkbox4") || all.contains("checkbox5"))));
        dyn.add("get_dynamic_consent_ios", groups);
        cs.add("dynamic_consent", dyn);
        r.add("consent_settings", cs);
        return r;
    }

    int store(Acct a, JsonArray recs, String kind) {
        for (JsonElement e : recs) {
            if (!e.isJsonObject()) continue;
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("kind", kind);
            a.tracks.add(o);
        }
        return recs.size();
    }

    /** Item a tracking record points at: ncbi by id, library files by pdf_id (or linked file_id). */
    JsonObject find(String kind, String id) {
        if (kind.equals("ncbi")) return items.getOrDefault("ncbi:" + id, alerts.get("ncbi:" + id));
        for (JsonObject i : items.values()) {
            List<JsonElement> all = new ArrayList<>(List.of(i));
            if (i.has("sub_data")) i.getAsJsonArray("sub_data").forEach(all::add);
            for (JsonElement e : all) if (s(e.getAsJsonObject(), "pdf_id").equals(id)) return e.getAsJsonObject();
            if (i.has("linked_file_data"))
                for (JsonElement l : i.getAsJsonArray("linked_file_data"))
                    if (s(l.getAsJsonObject(), "file_id").equals(id)) {
                        JsonObject v = new JsonObject();
                        v.addProperty("file_type", "video");
                        v.add("pdf_title", l.getAsJsonObject().get("file_title"));
                        return v;
                    }
        }
        return null;
    }

    static String dur(double secs) {
        long t = Math.round(secs);
        return t / 60 + " min " + String.format("%02d", t % 60) + " sec";
    }

    /** cdp_tracks: the account's stored reads, one row per item (seconds summed, latest time). */
    JsonObject cpdTracking(Acct a, JsonObject b) {
        String m = "cpd_tracking";
        try {
            JsonObject bat = JsonParser.parseString(s(b, "BrowserArchiveTimeTracking")).getAsJsonObject();
            JsonElement d = bat.get("data");
            if (d != null && d.isJsonPrimitive()) d = JsonParser.parseString(d.getAsString());
            if (d instanceof JsonArray) store(a, d.getAsJsonArray(), "ncbi");
        } catch (RuntimeException ignored) { }
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        Map<String, Double> secs = new HashMap<>();
        for (JsonObject t : a.tracks) {
            boolean ncbi = s(t, "kind").equals("ncbi");
            String id = s(t, ncbi ? "id" : "pdf_id"), when = s(t, ncbi ? "date" : "starttime");
            String k = s(t, "kind") + ":" + id;
            JsonObject row = rows.get(k);
            if (row == null) {
                JsonObject i = find(s(t, "kind"), id);
                String title = i == null ? "Item " + id : s(i, ncbi ? "title" : "pdf_title");
                row = GSON.toJsonTree(Map.of("saved_id", id, "pdf_id", id, "title", title, "pdf_title", title,
                        "type", i == null ? s(t, "kind") : s(i, "file_type"), "time", when)).getAsJsonObject();
                rows.put(k, row);
            }
            if (when.compareTo(s(row, "time")) > 0) row.addProperty("time", when);
            secs.merge(k, num(s(t, ncbi ? "time_spent" : "interval_sec")), Double::sum);
        }
        rows.forEach((k, row) -> row.addProperty("total_time_spent", dur(secs.get(k))));
        JsonObject r = res(m, true, "");
        r.getAsJsonObject(m).add("cdp_tracks", arr(rows.values()));
        return r;
    }

    JsonObject ncbiRecord(Acct a, JsonObject b) {
        String m = "ncbi_timerecord", id = null;
        List<JsonObject> all = new ArrayList<>(items.values());
        all.addAll(alerts.values());
        for (JsonObject i : all)
            if (s(i, "file_type").equals("ncbi") && s(i, "links").equals(s(b, "links"))) id = s(i, "id");
        if (id == null) return res(m, false, "Unknown article.");
        double secs = 0, clicks = 0;
        String last = "";
        for (JsonObject t : a.tracks)
            if (s(t, "kind").equals("ncbi") && s(t, "id").equals(id)) {
                secs += num(s(t, "time_spent"));
                clicks += num(s(t, "link_click_count"));
                if (s(t, "date").compareTo(last) > 0) last = s(t, "date");
            }
        JsonObject r = res(m, true, ""), w = r.getAsJsonObject(m);
        w.addProperty("gone_to_source", (int) clicks + (clicks == 1 ? " time" : " times"));
        w.addProperty("lastreadingdate", last.length() >= 10 ? last.substring(0, 10) : new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        w.addProperty("time", dur(secs));
        return r;
    }

    /** Categories of a mode (1 UK, 2 international) with the account's events and computed totals. */
    List<JsonObject> cpd(Acct a, int mode) {
        List<JsonObject> cats = new ArrayList<>();
        int uid = (int) num(a.user_id);
        for (JsonElement ce : data.getAsJsonArray("cpd_categories")) {
            JsonObject c = ce.getAsJsonObject();
            if (c.get("cpd_user_type").getAsInt() != mode) continue;
            int cid = c.get("cpd_id").getAsInt();
            JsonArray types = new JsonArray();
            double total = 0;
            for (Ev e : a.events) {
                if (e.cat != cid) continue;
                total += e.credit;
                if (mode == 2) {
                    JsonObject t = ev(e, uid);
                    t.addProperty("cpd_type_id", e.type);
                    t.add("type_name", c.get("name"));
                    t.addProperty("type_date", e.created);
                    t.add("cpd_events", new JsonArray());
                    types.add(t);
                }
            }
            if (mode != 2)
                for (JsonElement te : c.getAsJsonArray("types")) {
                    JsonObject t = te.getAsJsonObject().deepCopy();
                    JsonArray evs = new JsonArray();
                    double sum = 0;
                    for (Ev e : a.events)
                        if (e.cat == cid && e.type == t.get("cpd_type_id").getAsInt()) {
                            evs.add(ev(e, uid));
                            sum += e.credit;
                        }
                    for (String k : new String[]{"cpd_event_id", "user_id", "clinical"}) t.addProperty(k, 0);
                    t.addProperty("credit", sum);
                    for (String k : new String[]{"event_description", "type_date", "created"}) t.addProperty(k, "");
                    t.add("cpd_events", evs);
                    types.add(t);
                }
            JsonObject o = new JsonObject();
            o.addProperty("cpd_id", cid);
            o.addProperty("cpd_user_type", mode);
            o.add("name", c.get("name"));
            o.addProperty("credit", total);
            o.addProperty("image", "");
            o.add("cpd_types", types);
            cats.add(o);
        }
        return cats;
    }

    static JsonObject ev(Ev e, int uid) {
        JsonObject o = new JsonObject();
        o.addProperty("cpd_event_id", e.id);
        o.addProperty("user_id", uid);
        o.addProperty("clinical", e.clinical);
        o.addProperty("credit", e.credit);
        o.addProperty("event_description", e.desc);
        o.addProperty("created", e.created);
        return o;
    }

    JsonObject cpdData(Acct a, JsonObject b) {
        String m = "cpd_data";
        int mode = s(b, "cpd_user_type").trim().equals("2") ? 2 : 1;
        JsonObject r = res(m, true, ""), w = r.getAsJsonObject(m);
        JsonArray types = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("cpd_categories"))
            if (c.getAsJsonObject().get("cpd_user_type").getAsInt() == mode) types.addAll(c.getAsJsonObject().getAsJsonArray("types"));
        w.add("cpd_label", data.get("cpd_label"));
        w.add("cpd_types", types);
        w.add("cpd_data", arr(cpd(a, mode)));
        return r;
    }

    JsonObject addEvent(Acct a, JsonObject b) {
        String m = "add_cpd_event";
        JsonObject cat = null;
        for (JsonElement c : data.getAsJsonArray("cpd_categories"))
            if (s(c.getAsJsonObject(), "cpd_id").equals(s(b, "category_id").trim())) cat = c.getAsJsonObject();
        if (cat == null) return res(m, false, "Please choose a CPD category.");
        double credit;
        try { credit = Double.parseDouble(s(b, "credit").trim()); } catch (NumberFormatException x) { return res(m, false, "Credits must be a number."); }
        if (credit <= 0) return res(m, false, "Credits must be more than zero.");
        if (s(b, "description").isBlank()) return res(m, false, "Please enter a description.");
        String created;
        try {
            SimpleDateFormat in = new SimpleDateFormat(s(b, "created").contains("/") ? "dd/MM/yyyy" : "yyyy-MM-dd");
            in.setLenient(false);
            created = new SimpleDateFormat("yyyy-MM-dd").format(in.parse(s(b, "created").trim()));
        } catch (java.text.ParseException x) {
            return res(m, false, "Please select a valid date.");
        }
        Ev e = new Ev();
        e.mode = cat.get("cpd_user_type").getAsInt();
        JsonArray types = cat.getAsJsonArray("types");
        String tid = s(b, "type_id").trim();
        if (!tid.isEmpty()) {
            for (JsonElement t : types) if (s(t.getAsJsonObject(), "cpd_type_id").equals(tid)) e.type = Integer.parseInt(tid);
            if (e.type == 0) return res(m, false, "Unknown CPD type.");
        } else if (e.mode == 1 && types.size() > 0) {
            e.type = types.get(0).getAsJsonObject().get("cpd_type_id").getAsInt();
        }
        e.id = nextEvent++;
        e.cat = cat.get("cpd_id").getAsInt();
        e.credit = credit;
        e.clinical = s(b, "clinical").equals("1") ? 1 : 0;
        e.desc = s(b, "description").trim();
        e.created = created;
        a.events.add(e);
        return res(m, true, "Event added.");
    }
}
