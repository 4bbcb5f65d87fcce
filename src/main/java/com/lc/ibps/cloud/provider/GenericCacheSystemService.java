/*
 * Declares an interface with no methods.
 */
package com.lc.ibps.cloud.provider;

public interface GenericCacheSystemService {

}
