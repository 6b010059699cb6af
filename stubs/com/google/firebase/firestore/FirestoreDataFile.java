/* Part of the Cloud Firestore stand-in: reads the starting content, the classpath resource /firestore-data.json.
   Shape: the top-level object holds the root collections by name. A collection is an object of documents by id. A
   document is an object of its fields, plus an optional "__collections__" object holding its subcollections by name;
   a document with no fields (only subcollections) does not exist, as in Firestore. Field values are JSON values
   (whole numbers are stored as Long, others as Double); {"__time__": "2021-05-01T10:00:00Z"} is a Timestamp (ISO-8601).
   Keys named "__comment__" are notes and are skipped anywhere. Example:
   {"solarApp": {"media": {"__collections__": {"photos": {"p1": {"archived": false, "created": {"__time__": "..."}}}}}}} */
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FirestoreDataFile {
    private static final String COLLECTIONS = "__collections__";
    private static final String COMMENT = "__comment__";

    private FirestoreDataFile() {
    }

    static void load(InputStream in, Map<String, Map<String, Object>> documents) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            JSONObject root = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            loadCollections(root, "", documents);
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read /firestore-data.json", e);
        }
    }

    private static void loadCollections(JSONObject collections, String parentPath, Map<String, Map<String, Object>> documents)
            throws JSONException {
        for (Iterator<String> names = collections.keys(); names.hasNext(); ) {
            String name = names.next();
            if (name.equals(COMMENT)) {
                continue;
            }
            JSONObject collection = collections.getJSONObject(name);
            for (Iterator<String> ids = collection.keys(); ids.hasNext(); ) {
                String id = ids.next();
                if (id.equals(COMMENT)) {
                    continue;
                }
                String path = parentPath + name + "/" + id;
                JSONObject document = collection.getJSONObject(id);
                Map<String, Object> fields = new LinkedHashMap<>();
                for (Iterator<String> keys = document.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    if (key.equals(COLLECTIONS)) {
                        loadCollections(document.getJSONObject(key), path + "/", documents);
                    } else if (!key.equals(COMMENT)) {
                        fields.put(key, value(document.get(key)));
                    }
                }
                if (!fields.isEmpty()) {
                    documents.put(path, fields);
                }
            }
        }
    }

    private static Object value(Object json) throws JSONException {
        if (json == JSONObject.NULL) {
            return null;
        }
        if (json instanceof Integer || json instanceof Long) {
            return ((Number) json).longValue();
        }
        if (json instanceof Number) {
            return ((Number) json).doubleValue();
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(value(array.get(i)));
            }
            return list;
        }
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            if (object.length() == 1 && object.has("__time__")) {
                return new Timestamp(Date.from(Instant.parse(object.getString("__time__"))));
            }
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!key.equals(COMMENT)) {
                    map.put(key, value(object.get(key)));
                }
            }
            return map;
        }
        return json;
    }
}
