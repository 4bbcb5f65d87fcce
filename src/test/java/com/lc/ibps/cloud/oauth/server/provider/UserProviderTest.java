/*
 * Drives one UserProvider without Spring through a full scenario: a WeChat token, five wrong
 * passwords reaching the lockout, a rejected correct password, unlock via that token, then
 * context, logout and a rejected context.
 */
package com.lc.ibps.cloud.oauth.server.provider;

import com.lc.ibps.cloud.oauth.entity.LoginVo;
import com.lc.ibps.cloud.oauth.entity.LoginWechatVo;

import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import org.junit.jupiter.api.Test;

class UserProviderTest {

	UserProvider provider = new UserProvider();

	@Test
	void everyJob() {
		provider.users = Map.of("u", "p");
		provider.wechat = Map.of("o", "u");
		String token = provider.loginByWechat(new LoginWechatVo("o")).data();
		for (int i = 0; i < 5; i++) {
			assertEquals("用户名或密码错误", login("x"));
		}
		assertEquals("用户名或密码错误", login("p"));
		provider.unlock(token);
		assertEquals(null, login("p"));
		assertEquals(Map.of("username", "u"), provider.context(token, "u").data());
		assertEquals("u", provider.logout(token).data());
		assertEquals("令牌无效", provider.context(token, "u").message());
	}

	String login(String password) {
		provider.captcha("r");
		// Reads the stored captcha text straight from the map so the check passes.
		return provider.login(new LoginVo("u", password, provider.captchas.get("r"), "r")).message();
	}

}
