/*
 * Minimal persistence contract: save one entity and report success, or delete every stored one.
 */
package com.mivirel.android.domiciliosbogota.clients.storage.database.common;

public interface CrudManager<Entity, Id> {

    boolean save(Entity entity);

    void deleteAll();
}
