// Stand-in for the vendor's sign server (the e-signature SDK's REST API): the signing account and its
// settings, folders, request types, contacts, uploaded documents, sign requests and their recipients'
// actions (sign, decline, forward), received requests and the documents' PDFs, kept in the store.
package standin.server;

import static standin.server.StandInServer.*;

import com.google.gson.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.stream.*;

final class SignApi {
    private final StandInServer s;
    private final JsonObject sign;

    private SignApi(StandInServer s) { this.s = s; this.sign = s.db.getAsJsonObject("sign"); }

    static void register(Router r, StandInServer server) {
        SignApi a = new SignApi(server);
        JsonObject sg = a.sign;
        r.on("GET", "api/v1/currentuser", q -> ok("users", a.user()));
        r.on("GET", "api/v1/profile", q -> ok("user_profile", a.user().get("profile_details")));
        r.on("PUT", "api/v1/profile", q -> { merge(a.user().getAsJsonObject("profile_details"), a.data(q, "user_profile")); return ok("user_profile", a.user().get("profile_details")); });
        r.on("POST", "api/v1/accounts", a::createAccount);
        r.on("GET", "api/v1/users/settings", q -> { a.user(); return ok("settings", sg.get("settings")); });
        r.on("PUT", "api/v1/users/settings", q -> { merge(sg.getAsJsonObject("settings"), a.data(q, "settings")); return ok("settings", sg.get("settings")); });
        r.on("GET", "api/v1/folders", q -> ok("folders", sg.get("folders")));
        r.on("POST", "api/v1/folders", q -> ok("folders", a.add("folders", "folder_id", "folder_name", a.data(q, "folders"))));
        r.on("GET", "api/v1/requesttypes", q -> ok("request_types", sg.get("requestTypes")));
        // ---- sign request creation: a new type answers as the one entry of request_types, which the creator selects ----
        r.on("POST", "api/v1/requesttypes", q -> ok("request_types", arr(List.of(a.add("requestTypes", "request_type_id", "request_type_name", a.data(q, "request_types"))))));
        r.on("GET", "api/v1/contacts", q -> ok("contacts", arr(a.page(objs(sg.get("contacts")), q, "name", "email"))));
        r.on("GET", "api/v1/signhosts", q -> ok("hosts", arr(a.page(objs(sg.get("contacts")), q, "name", "email"))));
        r.on("GET", "api/v1/fieldtypes", q -> ok("field_types", sg.get("fieldTypes")));
        r.on("POST", "api/v1/documents", a::upload);
        r.on("DELETE", "api/v1/documents/{d}/delete", q -> { if (sg.getAsJsonObject("documents").remove(q.v("d")) == null) throw fail(404, 4004, "No such document"); return ok(null, null); });
        r.on("POST", "api/v1/requests", q -> ok("requests", a.save(null, a.data(q, "requests"))));
        r.on("PUT", "api/v1/requests/{r}", q -> ok("requests", a.save(a.req(q), a.data(q, "requests"))));
        r.on("POST", "api/v1/requests/{r}/submit", a::submit);
        r.on("GET", "api/v1/requests/{r}", q -> ok("requests", a.req(q)));
        r.on("POST", "api/v1/requests/{r}/sign", q -> a.act(a.req(q), a.cloudSigned(a.myAction(a.req(q)), q), "SIGNED", q));
        r.on("POST", "api/v1/requests/{r}/email", q -> a.email(a.req(q), q));
        r.on("GET", "api/v1/receivedrequests", a::received);
        r.on("GET", "api/v1/requests/{r}/documents/{d}/pdf", q -> a.pdf(a.req(q), q.v("d")));
        r.on("GET", "api/v1/requests/{r}/documents/{d}/zip", q -> Res.file("application/zip", ContractsApi.zip(Map.of(a.docName(q.v("d")) + ".pdf", a.pdfBytes(a.req(q), q.v("d"))))));
        r.on("PUT", "api/v1/requests/{r}/actions/{a}/approveprintsign", q -> a.act(a.req(q), a.action(q), "SIGNED", q));
        r.on("PUT", "api/v1/requests/{r}/actions/{a}/rejectprintsign", q -> a.act(a.req(q), a.action(q), "UNOPENED", q));
        r.on("POST", "api/v1/requests/{r}/actions/{a}/printsign", q -> { JsonObject act = a.action(q); act.addProperty("action_status", "PRINTSIGN_PENDING"); /* the uploaded wet-signed copy */ byte[] f = q.parts().get("file"); if (f == null) throw fail(400, 4016, "No file"); act.add("manual_sign", obj("file_name", q.fileNames.get("file"), "file", Base64.getEncoder().encodeToString(f), "uploaded_by", a.myEmail())); return ok(null, null); });
        for (String who : List.of("guest", "host")) {
            r.on("GET", "api/v1/" + who + "/requests/{r}/actions/{a}", q -> { JsonObject x = a.req(q).deepCopy(); x.addProperty("action_id", q.v("a")); a.action(q); return ok("requests", x); });
            r.on("POST", "api/v1/" + who + "/requests/{r}/actions/{a}/sign", q -> a.act(a.req(q), a.cloudSigned(a.action(q), q), "SIGNED", q));
            r.on("GET", "api/v1/" + who + "/requests/{r}/actions/{a}/documents/{d}/pdf", q -> { a.action(q); return a.pdf(a.req(q), q.v("d")); });
            r.on("POST", "api/v1/" + who + "/requests/{r}/actions/{a}/email", q -> a.email(a.req(q), q));
            r.on("POST", "api/v1/" + who + "/requests/{r}/actions/{a}/fields/{f}/addAttachment", a::addAttachment);
            r.on("DELETE", "api/v1/" + who + "/requests/{r}/actions/{a}/attachments/{t}/delete", q -> { a.action(q); a.attachment(q).remove(); return ok(null, null); });
            r.on("GET", "api/v1/" + who + "/requests/{r}/actions/{a}/attachments/{t}/pdf", q -> { a.action(q); return a.attachment(q).pdf(); });
        }
        r.on("GET", "api/v1/requests/{r}/attachments/{t}/pdf", q -> a.attachment(q).pdf());
        r.on("POST", "api/v1/guest/requests/{r}/actions/{a}/reject", q -> a.act(a.req(q), a.action(q), "DECLINED", q));
        r.on("POST", "api/v1/guest/requests/{r}/actions/{a}/forward", a::forward);
        r.on("POST", "api/v1/guest/requests/{r}/actions/{a}/agreeterms", q -> { a.action(q).addProperty("is_agreed", true); return ok(null, null); });
        r.on("GET", "api/v1/guest/actions/legalterms", q -> ok("accounts", obj("account_id", sg.get("accountId"), "legal_agreement", sg.get("legalTerms"), "users", List.of(a.user()))));
        r.on("POST", "api/v1/templates", q -> ok("templates", a.template(null, a.data(q, "templates"))));
        r.on("PUT", "api/v1/templates/{t}", q -> ok("templates", a.template(q.v("t"), a.data(q, "templates"))));
        r.on("GET", "api/v1/templates/{t}", q -> ok("templates", a.template(q.v("t"), null)));
        // A draft's or a template's document replaced by a new file, in its place
        r.on("PUT", "api/v1/requests/{r}/documents/{d}/replace", q -> a.replace(a.req(q), q));
        r.on("PUT", "api/v1/templates/{t}/documents/{d}/replace", q -> a.replace(a.template(q.v("t"), null), q));
        a.registerSigning(r);
        a.registerEditor(r);
    }

    static JsonObject ok(String key, JsonElement value) {
        JsonObject o = obj("code", 0, "message", "success", "status", "success");
        if (key != null) o.add(key, value);
        return o;
    }

    static Fail fail(int http, int code, String message) { return new Fail(Res.json(http, obj("code", code, "message", message, "status", "failure"))); }

    JsonObject user() {
        if (!sign.has("user") || sign.get("user").isJsonNull()) throw fail(400, 3001, "Account does not exist");
        return sign.getAsJsonObject("user");
    }

    String myEmail() { return str(s.currentUser(), "emailId"); }

    /** The "data" part or query parameter, unwrapped from its key when the SDK wrapped it. */
    JsonObject data(Req q, String key) {
        JsonObject d = q.json();
        if (d == null && q.param("data") != null) d = JsonParser.parseString(q.param("data")).getAsJsonObject();
        if (d == null) d = new JsonObject();
        if (d.has(key) && d.get(key).isJsonObject()) return d.getAsJsonObject(key);
        return d.size() == 1 && d.entrySet().iterator().next().getValue().isJsonObject() ? d.entrySet().iterator().next().getValue().getAsJsonObject() : d;
    }

    static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet())
            if (e.getValue().isJsonObject() && into.has(e.getKey()) && into.get(e.getKey()).isJsonObject()) merge(into.getAsJsonObject(e.getKey()), e.getValue().getAsJsonObject());
            else into.add(e.getKey(), e.getValue());
    }

    Object createAccount(Req q) {
        if (sign.has("user") && !sign.get("user").isJsonNull()) throw fail(400, 3002, "Account already exists");
        JsonObject u = s.currentUser();
        String org = q.param("org_name") == null ? str(u, "org") : q.param("org_name"), orgId = s.newId("");
        String[] n = str(u, "displayName").split(" ", 2);
        JsonObject orgs = obj("is_admin", true, "created_time", System.currentTimeMillis(), "org_id", orgId, "license_type", "FREE", "org_name", org, "is_default", true, "plan_id", 0, "plan_name", null);
        sign.add("user", obj("user_email", u.get("emailId"), "first_name", n[0], "last_name", n.length > 1 ? n[1] : "", "ZUID", str(u, "zuid"),
                "user_id", s.newId(""), "ZSOID", orgId, "is_owner", true, "is_admin", true, "license_type", "FREE", "language", "en",
                "documents_used", 0, "no_of_documents", 5, "organizations", List.of(orgs), "profile_details", obj("first_name", n[0],
                        "last_name", n.length > 1 ? n[1] : "", "email", u.get("emailId"), "date_format", "dd MMM yyyy", "time_zone", "UTC")));
        sign.addProperty("orgId", orgId);
        return ok("accounts", obj("created_time", System.currentTimeMillis(), "account_id", orgId, "organizations", List.of(orgs), "ZSOID", orgId,
                "org_name", org, "users", List.of(sign.get("user"))));
    }

    JsonObject add(String list, String idKey, String nameKey, JsonObject in) {
        JsonObject o = in.deepCopy();
        if (str(in, nameKey) == null) throw fail(400, 4001, "Enter a name");
        if (find(sign.get(list), nameKey, str(in, nameKey)) != null) throw fail(400, 4003, "The name is already in use");
        o.addProperty(idKey, s.newId(""));
        array(sign, list).add(o);
        return o;
    }

    /** A page of the list, searched by the page_context in the "data" query parameter. */
    List<JsonObject> page(List<JsonObject> all, Req q, String... keys) {
        JsonObject d = data(q, "page_context"), pc = d.has("page_context") ? d.getAsJsonObject("page_context") : d;
        String text = pc.has("starts_with") ? pc.get("starts_with").isJsonObject() ? pc.getAsJsonObject("starts_with").entrySet().stream()
                .map(e -> e.getValue().getAsString()).findFirst().orElse(null) : pc.get("starts_with").getAsString() : str(pc, "search_columns.name");
        int start = pc.has("start_index") ? pc.get("start_index").getAsInt() : 1, rows = pc.has("row_count") ? pc.get("row_count").getAsInt() : 100;
        return all.stream().filter(o -> text == null || Arrays.stream(keys).anyMatch(k -> String.valueOf(str(o, k)).toLowerCase(Locale.ROOT).startsWith(text.toLowerCase(Locale.ROOT))))
                .skip(Math.max(0, start - 1)).limit(rows).collect(Collectors.toList());
    }

    Object upload(Req q) {
        user();
        List<JsonObject> docs = new ArrayList<>();
        for (Map.Entry<String, byte[]> p : q.parts().entrySet()) {
            if (p.getKey().equals("data") || p.getKey().equals("user_password")) continue;
            byte[] b = p.getValue();
            duplicateCheck(q.fileNames.getOrDefault(p.getKey(), p.getKey()), b.length);
            String id = s.newId(""), text = new String(b, StandardCharsets.ISO_8859_1), name = q.fileNames.getOrDefault(p.getKey(), p.getKey());
            int pages = Math.max(1, text.split("/Type\\s*/Page[^s]").length - 1);
            sign.getAsJsonObject("documents").add(id, obj("name", name, "pdf", Base64.getEncoder().encodeToString(b)));
            // The upload answer carries the first page's thumbnail; the stand-in renders no page images, so it is empty.
            docs.add(obj("document_id", id, "document_name", name, "document_size", b.length, "total_pages", pages, "document_order", String.valueOf(docs.size()),
                    "created_time", String.valueOf(System.currentTimeMillis()), "pages", arr(List.of(obj("image_string", "")))));
        }
        if (docs.isEmpty()) throw fail(400, 4002, "Choose a document to upload");
        return ok("documents", obj("document_ids", docs));
    }

    JsonObject req(Req q) {
        JsonObject r = find(sign.get("requests"), "request_id", q.v("r"));
        if (r == null) throw fail(404, 4004, "No such request");
        return r;
    }

    JsonObject action(Req q) {
        JsonObject a = find(req(q).get("actions"), "action_id", q.v("a"));
        if (a == null) throw fail(404, 4005, "No such recipient");
        return a;
    }

    JsonObject myAction(JsonObject r) {
        JsonObject a = objs(r.get("actions")).stream().filter(x -> myEmail().equalsIgnoreCase(str(x, "recipient_email"))
                && !"SIGNED".equals(str(x, "action_status"))).findFirst().orElse(null);
        if (a == null) throw fail(400, 4006, "You have nothing to sign in this request");
        return a;
    }

    /** Creates (r null) or updates a request from the SDK's "requests" data. */
    JsonObject save(JsonObject r, JsonObject in) {
        placeFields(r, in);
        JsonObject u = user();
        if (r == null) {
            r = obj("request_id", s.newId(""), "request_status", "draft", "owner_email", u.get("user_email"), "owner_id", u.get("user_id"),
                    "owner_first_name", u.get("first_name"), "owner_last_name", u.get("last_name"), "requester_email", u.get("user_email"),
                    "requester_name", str(u, "first_name") + " " + str(u, "last_name"), "org_name", str(u, "organizations.0.org_name"),
                    "created_time", System.currentTimeMillis(), "requested_time", 0, "actions", new JsonArray(), "document_ids", new JsonArray(), "sign_percentage", 0.0);
            array(sign, "requests").add(r);
        } else if (!"draft".equals(str(r, "request_status")) && in.has("document_ids")) throw fail(400, 4007, "Only a draft can change its documents");
        for (Map.Entry<String, JsonElement> e : in.entrySet())
            if (!e.getKey().equals("actions") && !e.getKey().equals("document_ids") && !e.getKey().equals("request_id")) r.add(e.getKey(), e.getValue());
        if (in.has("document_ids")) {
            JsonArray docs = new JsonArray();
            for (JsonElement d : in.getAsJsonArray("document_ids")) {
                String id = d.isJsonObject() ? str(d.getAsJsonObject(), "document_id") : d.getAsString();
                JsonObject stored = sign.getAsJsonObject("documents").getAsJsonObject(id);
                if (stored == null) throw fail(400, 4004, "No such document " + id);
                docs.add(obj("document_id", id, "document_name", stored.get("name"), "document_size", Base64.getDecoder().decode(str(stored, "pdf")).length,
                        "total_pages", 1, "document_order", String.valueOf(docs.size()), "pages", new JsonArray()));
            }
            r.add("document_ids", docs);
            // A draft answers the owner's fields per document (document_fields), empty until the editor places some.
            if (!r.has("document_fields")) r.add("document_fields", arr(docs.asList().stream().map(d -> obj("document_id", str(d.getAsJsonObject(), "document_id"), "fields", new JsonArray())).collect(Collectors.toList())));
        }
        if (in.has("actions")) {
            JsonArray acts = new JsonArray();
            int order = 0;
            for (JsonObject x : objs(in.get("actions"))) {
                JsonObject old = find(r.get("actions"), "action_id", str(x, "action_id")), y = old == null ? new JsonObject() : old;
                merge(y, x);
                if (str(y, "action_id") == null) y.addProperty("action_id", s.newId(""));
                if (str(y, "recipient_email") == null && !"INPERSONSIGN".equals(str(y, "action_type"))) throw fail(400, 4008, "Enter the recipient's email address");
                if (!y.has("signing_order")) y.addProperty("signing_order", ++order);
                if (!y.has("action_type")) y.addProperty("action_type", "SIGN");
                if (!y.has("action_status")) y.addProperty("action_status", "NOACTION");
                y.addProperty("request_id", str(r, "request_id"));
                if (!y.has("fields")) y.add("fields", new JsonArray());
                acts.add(y);
            }
            r.add("actions", acts);
        }
        r.addProperty("modified_time", System.currentTimeMillis());
        return r;
    }

    Object submit(Req q) {
        JsonObject r = req(q);
        JsonObject in = data(q, "requests");
        if (!in.entrySet().isEmpty()) save(r, in);
        if (objs(r.get("actions")).isEmpty() || r.getAsJsonArray("document_ids").isEmpty()) throw fail(400, 4009, "Add documents and recipients before sending");
        r.addProperty("request_status", "inprogress");
        r.addProperty("requested_time", System.currentTimeMillis());
        int days = r.has("expiration_days") ? r.get("expiration_days").getAsInt() : 15;
        r.addProperty("expire_by", System.currentTimeMillis() + days * 86400000L);
        objs(r.get("actions")).forEach(a -> a.addProperty("action_status", "UNOPENED"));
        return ok("requests", r);
    }

    /** One recipient's action: SIGNED, DECLINED or back to UNOPENED; the request follows its recipients. */
    Object act(JsonObject r, JsonObject a, String status, Req q) {
        if (!"inprogress".equals(str(r, "request_status"))) throw fail(400, 4010, "The request is not in progress");
        a.addProperty("action_status", status);
        a.addProperty("action_time", System.currentTimeMillis());
        if (status.equals("DECLINED")) {
            r.addProperty("request_status", "declined");
            r.addProperty("decline_reason", q.param("reason"));
        }
        List<JsonObject> all = objs(r.get("actions"));
        long signed = all.stream().filter(x -> "SIGNED".equals(str(x, "action_status")) || "VIEW".equals(str(x, "action_type"))).count();
        r.addProperty("sign_percentage", 100.0 * signed / all.size());
        r.addProperty("modified_time", System.currentTimeMillis());
        if (signed == all.size()) {
            r.addProperty("request_status", "completed");
            if (str(r, "contract") != null) ContractsApi.signCompleted(s, str(r, "contract"), str(r, "amendment"));
        }
        if (q.path.endsWith("/sign") && q.path.startsWith("/api/v1/requests/")) return ok("data", obj("txn_ref", null, "redirect_url", null, "sign_ref", s.newId("")));
        return ok(null, null);
    }

    Object forward(Req q) {
        JsonObject a = action(q), d = data(q, "actions");
        if (str(d, "recipient_email") == null) throw fail(400, 4008, "Enter the recipient's email address");
        a.addProperty("recipient_email", str(d, "recipient_email"));
        a.addProperty("recipient_name", str(d, "recipient_name"));
        a.addProperty("action_status", "FORWARDED");
        return ok(null, null);
    }

    Object email(JsonObject r, Req q) {
        String to = q.param("email_id") != null ? q.param("email_id") : myEmail();
        // Sending a copy by email only appends an entry to the request's "emails" list in the
        // store; no mail leaves this stub, while the sign server delivers the message to the named
        // address or to the caller.
        array(r, "emails").add(obj("to", to, "message", q.param("message"), "time", System.currentTimeMillis()));
        return ok(null, null);
    }

    Object received(Req q) {
        String me = myEmail(), want = q.param("request_status");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : objs(sign.get("requests")))
            for (JsonObject a : objs(r.get("actions"))) {
                if (!me.equalsIgnoreCase(str(a, "recipient_email")) || "draft".equals(str(r, "request_status"))) continue;
                String my = "SIGNED".equals(str(a, "action_status")) ? "completed" : "DECLINED".equals(str(a, "action_status")) ? "declined" : "pending";
                if (want != null && !want.equalsIgnoreCase("all") && !want.equalsIgnoreCase(my) && !want.equalsIgnoreCase(str(r, "request_status"))) continue;
                JsonObject x = r.deepCopy();
                x.remove("emails");
                x.addProperty("action_id", str(a, "action_id"));
                x.addProperty("my_status", my);
                x.addProperty("recipient_email", str(a, "recipient_email"));
                x.addProperty("action_type", str(a, "action_type"));
                l.add(x);
            }
        return ok("received_requests", arr(page(l, q, "request_name", "owner_email")));
    }

    String docName(String id) {
        JsonObject d = sign.getAsJsonObject("documents").getAsJsonObject(id);
        if (d == null) throw fail(404, 4004, "No such document");
        return str(d, "name").replaceAll("\\.pdf$", "");
    }

    /** Files a recipient attached to an attachment field; answers the field's attachments. */
    Object addAttachment(Req q) {
        JsonObject act = action(q);
        JsonArray all = array(sign, "attachments");
        int added = 0;
        for (Map.Entry<String, byte[]> p : q.parts().entrySet()) {
            if (p.getKey().equals("user_password")) continue;
            added++;
            byte[] b = p.getValue();
            String id = s.newId(""), name = q.fileNames.getOrDefault(p.getKey(), p.getKey());
            int pages = Math.max(1, new String(b, StandardCharsets.ISO_8859_1).split("/Type\\s*/Page[^s]").length - 1);
            long time = System.currentTimeMillis();
            all.add(obj("attachment_id", id, "attachment_name", name, "field_id", q.v("f"), "request_id", q.v("r"), "action_id", str(act, "action_id"),
                    "attachment_size", b.length, "total_pages", pages, "created_time", time, "modified_time", time, "pages", new JsonArray(),
                    "pdf", Base64.getEncoder().encodeToString(b)));
        }
        if (added == 0) throw fail(400, 4002, "Choose a file to attach");
        return ok("attachments", arr(objs(all).stream().filter(x -> q.v("f").equals(str(x, "field_id")) && q.v("r").equals(str(x, "request_id")))
                .map(x -> { JsonObject o = x.deepCopy(); o.remove("pdf"); return o; }).collect(Collectors.toList())));
    }

    /** A stored attachment of the request (and of the recipient, when the path names one). */
    Attachment attachment(Req q) {
        JsonObject t = find(sign.get("attachments"), "attachment_id", q.v("t"));
        if (t == null || !q.v("r").equals(str(t, "request_id")) || (q.v("a") != null && !q.v("a").equals(str(t, "action_id"))))
            throw fail(404, 4004, "No such attachment");
        return new Attachment(t);
    }

    final class Attachment {
        final JsonObject t;
        Attachment(JsonObject t) { this.t = t; }
        void remove() { array(sign, "attachments").remove(t); }
        Res pdf() { return Res.file("application/pdf", Base64.getDecoder().decode(str(t, "pdf"))); }
    }

    /**
     * The bytes returned are the file exactly as it was uploaded or replaced: signing, declining
     * and field values in this stub are recorded only on the request's JSON and never written into
     * the PDF, unlike the sign server, whose document PDF carries the recipients' signatures once
     * they have signed.
     */
    byte[] pdfBytes(JsonObject r, String doc) {
        if (find(r.get("document_ids"), "document_id", doc) == null) throw fail(404, 4004, "The document is not part of this request");
        docName(doc);
        return Base64.getDecoder().decode(str(sign.getAsJsonObject("documents").getAsJsonObject(doc), "pdf"));
    }

    Res pdf(JsonObject r, String doc) { return Res.file("application/pdf", pdfBytes(r, doc)); }

    /**
     * An upload named like a document already uploaded and not yet in a request or template: the same file
     * (same size) is a duplicate (99); another file of that name asks to replace it (8040).
     */
    void duplicateCheck(String name, int size) {
        Set<String> used = new HashSet<>();
        for (String k : List.of("requests", "templates"))
            for (JsonObject x : objs(sign.get(k)))
                for (JsonElement d : x.has("document_ids") ? x.getAsJsonArray("document_ids") : new JsonArray())
                    used.add(d.isJsonObject() ? str(d.getAsJsonObject(), "document_id") : d.getAsString());
        for (Map.Entry<String, JsonElement> e : sign.getAsJsonObject("documents").entrySet()) {
            JsonObject d = e.getValue().getAsJsonObject();
            if (used.contains(e.getKey()) || !name.equals(str(d, "name"))) continue;
            if (Base64.getDecoder().decode(str(d, "pdf")).length == size) throw fail(400, 99, "This document is already uploaded");
            throw fail(400, 8040, "A document named " + name + " is already uploaded");
        }
    }

    /** Replaces document {d} of a draft request or a template by the uploaded file, at the same order. */
    Object replace(JsonObject owner, Req q) {
        if (owner.has("request_status") && !"draft".equals(str(owner, "request_status"))) throw fail(400, 4007, "Only a draft can change its documents");
        JsonArray ids = owner.has("document_ids") ? owner.getAsJsonArray("document_ids") : new JsonArray();
        JsonObject slot = objs(ids).stream().filter(d -> q.v("d").equals(str(d, "document_id"))).findFirst().orElse(null);
        if (slot == null) throw fail(404, 4004, "No such document " + q.v("d"));
        byte[] f = q.parts().get("file");
        if (f == null) throw fail(400, 4002, "Choose a document to upload");
        String id = s.newId(""), name = q.fileNames.getOrDefault("file", "file");
        sign.getAsJsonObject("documents").add(id, obj("name", name, "pdf", Base64.getEncoder().encodeToString(f)));
        if (!"false".equals(q.param("delete_replace"))) sign.getAsJsonObject("documents").remove(q.v("d"));
        slot.addProperty("document_id", id);
        slot.addProperty("document_name", name);
        slot.addProperty("document_size", f.length);
        return ok("documents", obj("document_ids", List.of(obj("document_id", id, "document_name", name, "document_size", f.length, "total_pages", 1,
                "document_order", str(slot, "document_order"), "pages", arr(List.of(obj("image_string", "")))))));
    }

    JsonObject template(String id, JsonObject in) {
        JsonObject t = id == null ? null : find(sign.get("templates"), "template_id", id);
        if (id != null && t == null) throw fail(404, 4004, "No such template");
        if (in == null) return t;
        if (t == null) {
            JsonObject u = user();
            t = obj("template_id", s.newId(""), "owner_email", u.get("user_email"), "owner_id", u.get("user_id"), "created_time", System.currentTimeMillis(), "is_deleted", false);
            array(sign, "templates").add(t);
        }
        merge(t, in);
        // The template's documents answer with their names
        if (in.has("document_ids")) for (JsonObject d : objs(t.get("document_ids"))) { JsonObject f = sign.getAsJsonObject("documents").getAsJsonObject(str(d, "document_id")); if (f != null) d.add("document_name", f.get("name")); }
        t.addProperty("modified_time", System.currentTimeMillis());
        return t;
    }

    /** A draft sign request for a contract sent for signature, with its document and its signers as recipients. */
    static JsonObject requestFor(StandInServer s, String name, JsonObject signers, String contract, String amendment) {
        SignApi a = new SignApi(s);
        String doc = s.newId("");
        a.sign.getAsJsonObject("documents").add(doc, obj("name", name + ".pdf", "pdf", Base64.getEncoder().encodeToString(
                ContractsApi.pdf(name + "\nPrepared for signature\nContract " + contract))));
        List<JsonObject> acts = new ArrayList<>();
        for (String k : List.of("interpartySigners", "thirdpartySigners"))
            for (JsonObject x : objs(signers.get(k)))
                acts.add(obj("recipient_email", x.get("emailId"), "recipient_name", x.get("displayName"), "action_type", "SIGN", "signing_order", x.get("order")));
        JsonObject r = a.save(null, obj("request_name", name, "is_sequential", true, "expiration_days", 15, "document_ids", List.of(doc), "actions", acts));
        r.addProperty("contract", contract);
        r.addProperty("amendment", amendment);
        // It stays a draft; the sign editor that the contract opens on it places the fields and sends it.
        return r;
    }

    // Signing-mode calls of the sign editor (its SignRepository): cloud providers and their one-time passwords,
    // two-step signing, saved field values, the visible-signature field, payment fields and template documents.
    void registerSigning(Router r) {
        r.on("GET", "api/v1/guest/requests/{r}/actions/{a}/allowedCloudproviders", q -> { action(q); return ok("allowed_cloud_providers", settings().get("allowed_cloud_providers")); });
        r.on("GET", "api/v1/accounts/getCloudProviderSettings", q -> {
            JsonObject p = provider(q.param("cloud_provider_id"));
            return ok("cloud_provider_settings", obj("cloud_provider_id", p.get("cloud_provider_id"), "cloud_provider_name", p.get("cloud_provider_name"),
                    "cert_type", p.get("cert_type"), "check_settings_present", p.has("settings"), "pin_present", p.has("pin")));
        });
        r.on("POST", "api/v1/requests/{r}/generatecloudsignotp", q -> otp(myAction(req(q)), q.param("cloud_provider_id")));
        r.on("POST", "api/v1/guest/requests/{r}/actions/{a}/generatecloudsignotp", q -> otp(action(q), q.param("cloud_provider_id")));
        r.on("POST", "api/v1/guest/requests/{r}/actions/{a}/twostepsign", q -> {
            JsonObject act = action(q), p = provider(new String(q.parts().getOrDefault("cloud_provider_id", new byte[0]), StandardCharsets.UTF_8));
            if (!"inprogress".equals(str(req(q), "request_status"))) throw fail(400, 4010, "The request is not in progress");
            String ref = s.newId("");
            act.addProperty("action_status", "SIGNING_INITIATED");
            act.add("cloud_sign", obj("cloud_provider_id", p.get("cloud_provider_id"), "txn_ref", ref, "time", System.currentTimeMillis()));
            return ok("data", obj("txn_ref", ref, "redirect_url", null, "sign_ref", ref, "expires_at", String.valueOf(System.currentTimeMillis() + 600000L)));
        });
        r.on("POST", "api/v1/guest/requests/{r}/actions/{a}/saveField", this::saveField);
        r.on("POST", "api/v1/requests/{r}/actions/{a}/constructField", q -> {
            JsonObject act = action(q);
            act.addProperty("sign_reason", str(data(q, "reason"), "reason"));
            return ok("data", images(q));
        });
        r.on("POST", "api/v1/guest/requests/{r}/actions/{a}/initiatepayment", q -> {
            JsonObject act = action(q), in = data(q, "payment"), f = find(act.get("fields"), "field_id", str(in, "field_id") != null ? str(in, "field_id") : str(in, "payment_field_id"));
            if (f == null) throw fail(404, 4011, "No such payment field");
            String page = s.newId("");
            f.addProperty("payment_status", "INITIATED");
            f.addProperty("hostedpage_id", page);
            return ok("data", obj("hostedpage_id", page, "payment_url", "/checkout/" + page));
        });
        r.on("GET", "api/v1/requests/{r}/versions/{v}", q -> ok("versions", version(req(q), q.v("v"))));
        r.on("GET", "api/v1/requests/{r}/versions/{v}/pdf", q -> {
            JsonObject r0 = req(q), v = version(r0, q.v("v"));
            if (objs(v.get("document_ids")).isEmpty()) throw fail(404, 4004, "The version has no document");
            return pdf(r0, str(v, "document_ids.0.document_id"));
        });
        r.on("GET", "api/v1/templates/{t}/documents/{d}/pdf", q -> {
            JsonObject t = template(q.v("t"), null);
            if (find(t.get("document_ids"), "document_id", q.v("d")) == null) throw fail(404, 4004, "The document is not part of this template");
            docName(q.v("d"));
            return Res.file("application/pdf", Base64.getDecoder().decode(str(sign.getAsJsonObject("documents").getAsJsonObject(q.v("d")), "pdf")));
        });
    }

    /** A version of the request: one it keeps, or its first version, the documents it was created with. */
    JsonObject version(JsonObject r, String id) {
        List<JsonObject> all = r.has("versions") ? objs(r.get("versions")) : List.of(obj("version_id", str(r, "request_id") + "-v1", "version_number", 1,
                "creator_name", r.get("requester_name"), "creator_email", r.get("owner_email"), "created_time", r.get("created_time"), "document_ids", r.get("document_ids")));
        return all.stream().filter(v -> id.equals(str(v, "version_id"))).findFirst().orElseThrow(() -> fail(404, 4004, "No such version"));
    }

    JsonObject settings() { return sign.getAsJsonObject("settings"); }

    /** One of the account's allowed cloud providers, by id. */
    JsonObject provider(String id) {
        JsonObject p = find(settings().get("allowed_cloud_providers"), "cloud_provider_id", id == null ? null : id.trim());
        if (p == null) throw fail(400, 4012, "This cloud provider is not allowed");
        return p;
    }

    /** A one-time password of the provider for the signer's action; the action keeps the transaction. */
    Object otp(JsonObject act, String providerId) {
        JsonObject p = provider(providerId);
        String txn = s.newId("");
        // The password is only generated and kept on the action for the later sign call to
        // compare; this stub sends it to no one, while the real provider delivers it to the
        // signer.
        act.add("cloud_otp", obj("transaction_id", txn, "cloud_provider_id", p.get("cloud_provider_id"), "time", System.currentTimeMillis(), "otp", newOtp(str(p, "cloud_provider_id"))));
        JsonObject o = ok(null, null);
        o.addProperty("transactionId", txn);
        return o;
    }

    // ---- cloud signing. The provider sends the signer a one-time password (8 digits for Infocert, 50, else 6);
    // a sign call that carries the provider's data (dss_data) must name an allowed provider and, for the one-time
    // password providers, the password and transaction the action was last sent. ----
    static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();

    static String newOtp(String providerId) {
        StringBuilder b = new StringBuilder();
        for (int i = "50".equals(providerId) ? 8 : 6; i > 0; i--) b.append(RANDOM.nextInt(10));
        return b.toString();
    }

    JsonObject cloudSigned(JsonObject act, Req q) {
        byte[] part = q.parts().get("dss_data");
        if (part == null) return act;
        JsonElement e = JsonParser.parseString(new String(part, StandardCharsets.UTF_8));
        JsonObject in = (e.isJsonPrimitive() ? JsonParser.parseString(e.getAsString()) : e).getAsJsonObject();
        JsonObject p = provider(str(in, "cloud_provider_id")), sent = act.getAsJsonObject("cloud_otp");
        if (List.of("40", "50").contains(str(p, "cloud_provider_id"))) {
            if (sent == null || !str(p, "cloud_provider_id").equals(str(sent, "cloud_provider_id"))) throw fail(400, 4014, "Request a one-time password first");
            if (!str(sent, "otp").equals(str(in, "otp"))) throw fail(400, 4015, "The one-time password is wrong");
            String txn = str(in, "transactionId");
            if (txn != null && !txn.isEmpty() && !txn.equals(str(sent, "transaction_id"))) throw fail(400, 4015, "The one-time password is wrong");
            act.remove("cloud_otp");
        }
        act.add("cloud_sign", obj("cloud_provider_id", p.get("cloud_provider_id"), "time", System.currentTimeMillis()));
        return act;
    }

    /** The uploaded signature and initial images, as the visible-signature bytes. */
    JsonObject images(Req q) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, byte[]> p : q.parts().entrySet())
            if (p.getKey().startsWith("signature")) o.addProperty("visible_signature_bytes", Base64.getEncoder().encodeToString(p.getValue()));
            else if (p.getKey().startsWith("initial")) o.addProperty("visible_initial_bytes", Base64.getEncoder().encodeToString(p.getValue()));
        return o;
    }

    /** Field values the signer filled in, stored on the action's fields; images answer as visible-signature bytes. */
    Object saveField(Req q) {
        JsonObject act = action(q);
        if (!"inprogress".equals(str(req(q), "request_status"))) throw fail(400, 4010, "The request is not in progress");
        for (JsonObject in : objs(data(q, "fields").get("fields"))) {
            JsonObject f = find(act.get("fields"), "field_id", str(in, "field_id"));
            if (f == null) throw fail(404, 4013, "No such field " + str(in, "field_id"));
            f.add("field_value", in.get("field_value"));
            if (in.has("reason")) f.add("sign_reason", in.get("reason"));
        }
        if (act.has("action_status") && "UNOPENED".equals(str(act, "action_status"))) act.addProperty("action_status", "VIEWED");
        return ok("signature_data", images(q));
    }

    // ---- re: the sign editor's sender mode: the fields it places, and the checkout forms of payment fields ----
    void registerEditor(Router r) {
        r.on("GET", "api/v1/checkout/getformdetails", q -> ok("checkout_data", obj("organizations", sign.has("checkoutOrganizations") ? sign.get("checkoutOrganizations") : new JsonArray())));
    }

    /**
     * The editor sends each action's fields (and the owner's, as document_fields) in groups (text_fields,
     * image_fields...) with the ids it removed (deleted_fields); the store keeps one list per action: a sent
     * field with an id updates that field, one without gets a new id, removed ones go, the others stay.
     */
    void placeFields(JsonObject r, JsonObject in) {
        for (JsonObject x : objs(in.get("actions")))
            if (x.has("fields") && x.get("fields").isJsonObject()) {
                JsonObject old = r == null ? null : find(r.get("actions"), "action_id", str(x, "action_id"));
                x.add("fields", fieldList(old == null ? null : old.get("fields"), x.remove("fields").getAsJsonObject(), x.remove("deleted_fields"), str(x, "action_id")));
            }
        List<JsonObject> owner = objs(in.get("document_fields"));
        for (int i = 0; i < owner.size(); i++)
            if (owner.get(i).has("fields") && owner.get(i).get("fields").isJsonObject()) {
                JsonObject d = owner.get(i), old = r == null ? null : objs(r.get("document_fields")).stream().skip(i).findFirst().orElse(null);
                d.add("fields", fieldList(old == null ? null : old.get("fields"), d.remove("fields").getAsJsonObject(), d.remove("deleted_fields"), null));
            }
    }

    JsonArray fieldList(JsonElement stored, JsonObject groups, JsonElement deleted, String actionId) {
        Set<String> gone = new HashSet<>();
        if (deleted != null && deleted.isJsonArray()) deleted.getAsJsonArray().forEach(d -> gone.add(d.getAsString()));
        List<JsonObject> kept = objs(stored).stream().filter(f -> !gone.contains(str(f, "field_id"))).collect(Collectors.toList());
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonElement> g : groups.entrySet())
            for (JsonObject f : objs(g.getValue())) {
                JsonObject y = find(arr(kept), "field_id", str(f, "field_id"));
                if (y == null) y = obj("field_id", s.newId("")); else kept.remove(y);
                merge(y, f);
                JsonObject type = find(sign.get("fieldTypes"), "field_type_id", str(y, "field_type_id"));
                if (type != null) { y.add("field_type_name", type.get("field_type_name")); y.add("field_category", type.get("field_category")); }
                if (actionId != null) y.addProperty("action_id", actionId);
                // Positions are percentages of the page; the stored documents' pages are A4 (595 x 842 points).
                y.addProperty("x_coord", Math.round(595 * num(y, "x_value") / 100));
                y.addProperty("y_coord", Math.round(842 * num(y, "y_value") / 100));
                y.addProperty("abs_width", Math.round(595 * num(y, "width") / 100));
                y.addProperty("abs_height", Math.round(842 * num(y, "height") / 100));
                out.add(y);
            }
        kept.forEach(out::add);
        return out;
    }

    static double num(JsonObject o, String key) { return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsDouble() : 0; }
}
