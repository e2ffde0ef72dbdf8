/*
 * Declares an empty interface with no methods, so implementing it adds no contract.
 */
package com.dalsalor.guardian.mvp.model.api.cache;

public interface CommonCache {
}
