/* Stand-in for Cloud Firestore's Query (the library is not served): filters (==, in, <, <=, >=), orderBy, limit and
   startAfter over one collection of the in-memory database, run as Firestore runs them: documents lacking a filtered
   or ordered field are left out, ties are broken by document id, an inequality without orderBy orders by its field.
   It also carries the obfuscated name e.h.d.z.z_2. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query implements e.h.d.z.z_2 {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    private enum Operator {
        LESS_THAN,
        LESS_THAN_OR_EQUAL,
        EQUAL,
        GREATER_THAN_OR_EQUAL,
        IN
    }

    private static final class Filter {
        final FieldPath field;
        final Operator operator;
        final Object value;

        Filter(FieldPath field, Operator operator, Object value) {
            this.field = field;
            this.operator = operator;
            this.value = value;
        }
    }

    private static final class Order {
        final FieldPath field;
        final Direction direction;

        Order(FieldPath field, Direction direction) {
            this.field = field;
            this.direction = direction;
        }
    }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Filter> filters;
    private final List<Order> orders;
    private final long limit;
    private final DocumentSnapshot startAfter;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, Collections.<Filter>emptyList(), Collections.<Order>emptyList(), -1, null);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<Filter> filters, List<Order> orders, long limit,
            DocumentSnapshot startAfter) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
        this.startAfter = startAfter;
    }

    public Query whereEqualTo(String field, Object value) {
        return where(FieldPath.fromDotSeparatedPath(field), Operator.EQUAL, value);
    }

    public Query whereEqualTo(FieldPath fieldPath, Object value) {
        return where(fieldPath, Operator.EQUAL, value);
    }

    /**
     * The list is taken unchecked, unlike the library, which throws for an empty list or one past
     * its size limit.
     */
    public Query whereIn(String field, List<? extends Object> values) {
        return where(FieldPath.fromDotSeparatedPath(field), Operator.IN, values);
    }

    public Query whereLessThan(String field, Object value) {
        return where(FieldPath.fromDotSeparatedPath(field), Operator.LESS_THAN, value);
    }

    public Query whereLessThan(FieldPath fieldPath, Object value) {
        return where(fieldPath, Operator.LESS_THAN, value);
    }

    public Query whereLessThanOrEqualTo(String field, Object value) {
        return where(FieldPath.fromDotSeparatedPath(field), Operator.LESS_THAN_OR_EQUAL, value);
    }

    public Query whereLessThanOrEqualTo(FieldPath fieldPath, Object value) {
        return where(fieldPath, Operator.LESS_THAN_OR_EQUAL, value);
    }

    public Query whereGreaterThanOrEqualTo(String field, Object value) {
        return where(FieldPath.fromDotSeparatedPath(field), Operator.GREATER_THAN_OR_EQUAL, value);
    }

    public Query whereGreaterThanOrEqualTo(FieldPath fieldPath, Object value) {
        return where(fieldPath, Operator.GREATER_THAN_OR_EQUAL, value);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        List<Order> newOrders = new ArrayList<>(orders);
        newOrders.add(new Order(FieldPath.fromDotSeparatedPath(field), direction));
        return new Query(firestore, collectionPath, filters, newOrders, limit, startAfter);
    }

    /**
     * Any value is accepted here, with 0 giving no documents and a negative value no limit, unlike
     * the library, which throws IllegalArgumentException for a limit that is not positive.
     */
    public Query limit(long limit) {
        return new Query(firestore, collectionPath, filters, orders, limit, startAfter);
    }

    /**
     * A snapshot of a missing document is accepted here, unlike the library, which throws
     * IllegalArgumentException for it.
     */
    public Query startAfter(DocumentSnapshot snapshot) {
        return new Query(firestore, collectionPath, filters, orders, limit, snapshot);
    }

    public Task<QuerySnapshot> get() {
        return get(Source.DEFAULT);
    }

    public Task<QuerySnapshot> get(Source source) {
        if (source == Source.SERVER && !firestore.isNetworkEnabled()) {
            return Tasks.forException(new FirebaseFirestoreException("Failed to get documents from server. (However, these "
                    + "documents may exist in the local cache. Run again without setting source to SERVER to retrieve the "
                    + "cached documents.)", FirebaseFirestoreException.Code.UNAVAILABLE));
        }
        // The query runs against the in-memory map before returning, and a Source other than
        // SERVER reads the same data, unlike the library, whose get() completes asynchronously
        // from server or cache.
        return Tasks.<QuerySnapshot>forResult(run());
    }

    private Query where(FieldPath field, Operator operator, Object value) {
        Object stored;
        if (operator == Operator.IN) {
            List<Object> values = new ArrayList<>();
            for (Object item : (List<?>) value) {
                values.add(queryValue(field, item));
            }
            stored = values;
        } else {
            stored = queryValue(field, value);
        }
        List<Filter> newFilters = new ArrayList<>(filters);
        newFilters.add(new Filter(field, operator, stored));
        return new Query(firestore, collectionPath, newFilters, orders, limit, startAfter);
    }

    private static Object queryValue(FieldPath field, Object value) {
        if (field.isDocumentId() && value instanceof DocumentReference) {
            return ((DocumentReference) value).getId();
        }
        return CustomClassMapper.serialize(value);
    }

    private e.h.d.z.b0_2 run() {
        final List<Order> effectiveOrders = effectiveOrders();
        List<QueryDocumentSnapshot> results = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : firestore.children(collectionPath)) {
            DocumentReference reference = new DocumentReference(firestore, entry.getKey());
            if (matches(reference.getId(), entry.getValue(), effectiveOrders)) {
                results.add(new QueryDocumentSnapshot(reference, entry.getValue()));
            }
        }
        Comparator<DocumentSnapshot> comparator = new Comparator<DocumentSnapshot>() {
            @Override
            public int compare(DocumentSnapshot a, DocumentSnapshot b) {
                for (Order order : effectiveOrders) {
                    int c = FirestoreValues.compare(value(a.getId(), a.data, order.field), value(b.getId(), b.data, order.field));
                    if (c != 0) {
                        return order.direction == Direction.ASCENDING ? c : -c;
                    }
                }
                return 0;
            }
        };
        Collections.sort(results, comparator);
        if (startAfter != null) {
            List<QueryDocumentSnapshot> after = new ArrayList<>();
            for (QueryDocumentSnapshot document : results) {
                if (comparator.compare(document, startAfter) > 0) {
                    after.add(document);
                }
            }
            results = after;
        }
        if (limit >= 0 && results.size() > limit) {
            results = new ArrayList<>(results.subList(0, (int) limit));
        }
        return new e.h.d.z.b0_2(this, results);
    }

    /** The explicit orders, the implicit order of an inequality filter, then the document id. */
    private List<Order> effectiveOrders() {
        List<Order> effective = new ArrayList<>(orders);
        if (effective.isEmpty()) {
            for (Filter filter : filters) {
                if (filter.operator != Operator.EQUAL && filter.operator != Operator.IN && !filter.field.isDocumentId()) {
                    effective.add(new Order(filter.field, Direction.ASCENDING));
                    break;
                }
            }
        }
        Direction last = effective.isEmpty() ? Direction.ASCENDING : effective.get(effective.size() - 1).direction;
        effective.add(new Order(FieldPath.documentId(), last));
        return effective;
    }

    private boolean matches(String id, Map<String, Object> data, List<Order> effectiveOrders) {
        for (Order order : effectiveOrders) {
            if (value(id, data, order.field) == FirestoreValues.MISSING) {
                return false;
            }
        }
        for (Filter filter : filters) {
            Object value = value(id, data, filter.field);
            if (value == FirestoreValues.MISSING) {
                return false;
            }
            boolean match;
            if (filter.operator == Operator.IN) {
                match = false;
                for (Object candidate : (List<?>) filter.value) {
                    match |= FirestoreValues.sameType(value, candidate) && FirestoreValues.compare(value, candidate) == 0;
                }
            } else {
                int c = FirestoreValues.compare(value, filter.value);
                boolean sameType = FirestoreValues.sameType(value, filter.value);
                switch (filter.operator) {
                    case LESS_THAN:
                        match = sameType && c < 0;
                        break;
                    case LESS_THAN_OR_EQUAL:
                        match = sameType && c <= 0;
                        break;
                    case GREATER_THAN_OR_EQUAL:
                        match = sameType && c >= 0;
                        break;
                    default:
                        match = sameType && c == 0;
                        break;
                }
            }
            if (!match) {
                return false;
            }
        }
        return true;
    }

    private static Object value(String id, Map<String, Object> data, FieldPath field) {
        return field.isDocumentId() ? id : FirestoreValues.get(data, field.segments);
    }
}
