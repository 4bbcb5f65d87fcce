package com.lc.ibps.cloud.oauth.server.service;

import com.lc.ibps.cloud.provider.GenericCacheSystemService;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 缓存Api
 */
@Validated
@RequestMapping("/oauth/cache/system")
@RestController
public interface ICacheSystemService extends GenericCacheSystemService{


}
