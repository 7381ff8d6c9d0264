// Stand-in for Realm's RealmConfiguration class, part of the in-memory replacement for the Realm database.
package io.realm;

/** Names the in-memory store that Realm.getInstance opens; handles with the same name share it. */
public class RealmConfiguration {

    final String name;

    private RealmConfiguration(String name) {
        this.name = name;
    }

    public static class Builder {

        private String name = "default.realm";

        public Builder() {
        }

        public Builder name(String filename) {
            this.name = filename;
            return this;
        }

        // A store in memory has no schema and no file: any RealmObject subclass can be stored and
        // nothing is migrated, so the three settings below change nothing.
        public Builder modules(Object baseModule, Object... additionalModules) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
