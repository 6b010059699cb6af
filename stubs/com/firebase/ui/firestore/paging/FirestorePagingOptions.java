/* Stand-in for FirebaseUI's FirestorePagingOptions (FirebaseUI firestore is not served): the query, source, PagedList
   config and parser of a FirestorePagingAdapter. The Builder makes them as the obfuscated name e.f.a.b.b.h, which
   the code casts to. */
package com.firebase.ui.firestore.paging;

import androidx.paging.PagedList;

import com.firebase.ui.firestore.SnapshotParser;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.Source;

public class FirestorePagingOptions<T> {
    final Query query;
    final Source source;
    final PagedList.Config config;
    private final SnapshotParser<T> parser;

    protected FirestorePagingOptions(Query query, Source source, PagedList.Config config, SnapshotParser<T> parser) {
        this.query = query;
        this.source = source;
        this.config = config;
        this.parser = parser;
    }

    public SnapshotParser<T> getParser() {
        return parser;
    }

    public static final class Builder<T> {
        private Query query;
        private Source source;
        private PagedList.Config config;
        private SnapshotParser<T> parser;

        public Builder<T> setQuery(Query query, Source source, PagedList.Config config, SnapshotParser<T> parser) {
            this.query = query;
            this.source = source;
            this.config = config;
            this.parser = parser;
            return this;
        }

        public FirestorePagingOptions<T> build() {
            return new e.f.a.b.b.h<>(query, source, config, parser);
        }
    }
}
