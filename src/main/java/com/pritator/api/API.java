/*
 * Base class for server calls. The constructor builds JSON, Basic-auth headers and a RestTemplate
 * once. Each getResponseJson overload then narrows down to the three-argument form. That form
 * wraps an optional body, POSTs it and returns the Base64-decoded reply text.
 */
package com.pritator.api;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.springframework.http.HttpAuthentication;
import org.springframework.http.HttpBasicAuthentication;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.util.Base64Utils;
import org.springframework.web.client.RestTemplate;

public abstract class API {

	private final String USERNAME = "YOUR_API_USERNAME";
	private final String PASSWORD = "YOUR_API_PASSWORD";
    /**
     * Protected, so subclasses can build request URLs from it.
     */
    protected final String SERVER_URL = "https://api-server.example/tubeapp/api/v1/";
    protected final int POST = 1;
	protected final int GET = 2;


    protected HttpHeaders requestHeaders;
	protected HttpAuthentication authHeader;
	protected HttpEntity<?> requestEntity;
	protected RestTemplate restTemplate;

	/**
	 * The headers are built once and reused on every request: Basic auth, Connection: Close, and
	 * JSON for both Accept and Content-Type. A StringHttpMessageConverter is appended to the
	 * template's converter list.
	 */
	public API() {

        authHeader = new HttpBasicAuthentication(USERNAME, PASSWORD);

		Map<String,String> parameterMap = new HashMap<String, String>(4);

		requestHeaders = new HttpHeaders();
		requestHeaders.set("Connection", "Close");
		requestHeaders.setAuthorization(authHeader);

        requestHeaders.setAccept(Collections.singletonList(new MediaType("application", "json", parameterMap)));
		requestHeaders.setContentType(new MediaType("application", "json", parameterMap));
		requestEntity = new HttpEntity(requestHeaders);

		restTemplate = new RestTemplate();
		restTemplate.getMessageConverters().add(new StringHttpMessageConverter());

	}


	/**
	 * Without a request object, only the headers are posted.
	 */
	protected String getResponseJson(final String url){
		return getResponseJson(url, null);
	}

	/**
	 * The object is serialised to JSON with Gson before encoding.
	 */
	protected String getResponseJson(final String url,Object requestObject) {

		return getResponseJson(url, requestObject, true);
	}

	@SuppressWarnings("unchecked")
	protected String getResponseJson(final String url,Object requestObject,boolean isConvertToJson) {

		long time = System.currentTimeMillis();

		// The request body is Base64-encoded twice; the response body is Base64-decoded once
		if(requestObject==null){
			requestEntity = new HttpEntity(requestHeaders);
		}
		else{
			if(isConvertToJson)
				requestEntity =  new HttpEntity(Base64Utils.encodeToString(Base64Utils.encodeToString(new Gson().toJson(requestObject).getBytes()).getBytes()) ,requestHeaders);
			else
				requestEntity =  new HttpEntity(Base64Utils.encodeToString(Base64Utils.encodeToString(((String)requestObject).getBytes()).getBytes()) ,requestHeaders);
        }

		ResponseEntity<String> response = restTemplate.postForEntity(url, requestEntity, String.class);

		time = System.currentTimeMillis();
		String strEncode;
		try {
			// The reply body is treated as Base64 text and its decoded bytes are read as UTF-8. If
			// that fails, the catch returns the exception's text in place of a result.
			strEncode = new String(Base64Utils.decode(response.getBody()),"UTF-8");
		} catch (UnsupportedEncodingException e) {
			strEncode = e.toString();
		}

		return strEncode;
	}

	
}
