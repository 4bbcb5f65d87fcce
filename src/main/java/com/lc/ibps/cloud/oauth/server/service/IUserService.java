package com.lc.ibps.cloud.oauth.server.service;

import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.cloud.oauth.entity.LoginVo;
import com.lc.ibps.cloud.oauth.entity.LoginWechatVo;

import java.util.Map;

import javax.validation.Valid;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 账户相关
 */
@Validated
@RestController
@RequestMapping("/user")
public interface IUserService {

	/**
	 * 登录(用户名、密码、验证码登录)
	 *
	 * @param loginVo
	 * @return
	 */
	@RequestMapping(value = "/login/apply",method = RequestMethod.POST)
    APIResult<String> login(@RequestBody(required=true) @Valid LoginVo loginVo);

	/**
	 * 微信登录
	 *
	 * @param loginWechatVo
	 * @return
	 */
	@RequestMapping(value = "/login/wechat/apply",method = RequestMethod.POST)
	APIResult<String> loginByWechat(@RequestBody(required=true) @Valid LoginWechatVo loginWechatVo);

    /**
     * 登出
     *
	 * @param accessToken
     * @return
     */
    @RequestMapping(value = "/logout",method = RequestMethod.POST)
    APIResult<String> logout(@RequestParam(name="access_token",required=true) String accessToken);

	/**
	 * 验证码
	 *
	 * @param requestId
	 * @return
	 */
	@RequestMapping(value = "/captcha",method = RequestMethod.GET)
	APIResult<String> captcha(@RequestParam(name="requestId", required=false) String requestId);

	/**
	 * 当前用户解锁
	 *
	 * @param accessToken
	 * @return
	 */
	@RequestMapping(value = "/unlock",method = RequestMethod.POST)
	APIResult<Void> unlock(@RequestHeader(name="X-Authorization-access_token", required=true) String accessToken);

	/**
	 * 获取上下文
	 *
	 * @param accessToken
	 * @param username
	 * @return
	 */
	@RequestMapping(value = "/context", method = RequestMethod.POST)
	APIResult<Map<String, Object>> context(@RequestHeader(name="X-Authorization-access_token", required=true) String accessToken,
											@RequestParam(name="username", required=true) String username);


}
