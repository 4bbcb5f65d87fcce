/*
 * Runs an in-memory account service as a Spring Boot app: captcha() stores a code per request id,
 * login() consumes it, then checks the configured password with a five-failure lockout and issues
 * a random token, as a WeChat openid lookup also does. Tokens then key the logout, unlock and
 * context checks.
 */
package com.lc.ibps.cloud.oauth.server.provider;

import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.cloud.oauth.entity.LoginVo;
import com.lc.ibps.cloud.oauth.entity.LoginWechatVo;
import com.lc.ibps.cloud.oauth.server.service.IUserService;
import com.wf.captcha.SpecCaptcha;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 账户服务
 */
@SpringBootApplication
public class UserProvider implements IUserService {

	/**
	 * Token to username; one user may hold several tokens at once.
	 */
	final Map<String, String> tokens = new ConcurrentHashMap<>();
	final Map<String, String> captchas = new ConcurrentHashMap<>();
	final Map<String, Integer> failures = new ConcurrentHashMap<>();
	@Value("#{${users}}")
	Map<String, String> users;
	@Value("#{${wechat}}")
	Map<String, String> wechat;

	public static void main(String[] args) {
		SpringApplication.run(UserProvider.class, args);
	}

	@Override
	public APIResult<String> login(LoginVo loginVo) {
		// Removing the entry makes each captcha single-use; a missing entry gives null, which
		// fails the check.
		if (!loginVo.captcha().equalsIgnoreCase(captchas.remove(String.valueOf(loginVo.requestId())))) {
			return new APIResult<>(500, "验证码错误", null);
		}
		String username = loginVo.username();
		// From five failures on, even the right password fails and the count keeps growing, e.g.
		// five bad tries then the right one gives 6; success never resets it.
		if (failures.getOrDefault(username, 0) >= 5 || !loginVo.password().equals(users.get(username))) {
			failures.merge(username, 1, Integer::sum);
			return new APIResult<>(500, "用户名或密码错误", null);
		}
		return token(username);
	}

	@Override
	public APIResult<String> loginByWechat(LoginWechatVo loginWechatVo) {
		String username = wechat.get(loginWechatVo.openid());
		// Skips both the captcha and the lockout.
		return username == null ? new APIResult<>(500, "微信未绑定", null) : token(username);
	}

	private APIResult<String> token(String username) {
		String token = UUID.randomUUID().toString();
		tokens.put(token, username);
		return new APIResult<>(200, null, token);
	}

	@Override
	public APIResult<String> logout(String accessToken) {
		// Returns the username the token was bound to, or null.
		return new APIResult<>(200, null, tokens.remove(accessToken));
	}

	@Override
	public APIResult<String> captcha(String requestId) {
		SpecCaptcha captcha = new SpecCaptcha();
		captchas.put(String.valueOf(requestId), captcha.text());
		return new APIResult<>(200, null, captcha.toBase64());
	}

	@Override
	public APIResult<Void> unlock(String accessToken) {
		// Clears the lockout only for the token's own user.
		failures.remove(tokens.get(accessToken));
		return new APIResult<>(200, null, null);
	}

	@Override
	public APIResult<Map<String, Object>> context(String accessToken, String username) {
		return username.equals(tokens.get(accessToken)) ? new APIResult<>(200, null, Map.of("username", username)) : new APIResult<>(500, "令牌无效", null);
	}

}
