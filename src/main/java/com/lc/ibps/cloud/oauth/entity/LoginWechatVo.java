/*
 * Carries the WeChat openid used to look up a bound account.
 */
package com.lc.ibps.cloud.oauth.entity;

import javax.validation.constraints.NotBlank;

public record LoginWechatVo(@NotBlank String openid) {

}
