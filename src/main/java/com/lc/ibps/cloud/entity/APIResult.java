/*
 * Wraps a response as a status code, message and typed payload.
 */
package com.lc.ibps.cloud.entity;

public record APIResult<T>(int state, String message, T data) {

}
