/*
 * Carries login credentials, the captcha answer and the request id it was issued for.
 */
package com.lc.ibps.cloud.oauth.entity;

import javax.validation.constraints.NotBlank;

public record LoginVo(@NotBlank String username, @NotBlank String password, @NotBlank String captcha, String requestId) {

}
