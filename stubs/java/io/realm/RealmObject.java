// Stand-in for Realm's io.realm.RealmObject (not served here): the base class of the objects that
// the Realm stand-in stores.
package io.realm;

public abstract class RealmObject {
}
