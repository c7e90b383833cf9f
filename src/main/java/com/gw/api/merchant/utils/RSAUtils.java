/*
 * Loads a PEM-armoured PKCS#8 private key as Base64 text and signs bytes with it using
 * SHA1withRSA. getRSAPrivateKeyByFileSuffix strips the armour lines, checks that the body parses
 * as a private key, and returns that key's Base64 encoding. sign takes that string, parses it
 * again on every call, and returns a Base64 signature. Neither method keeps state between calls.
 */
package com.gw.api.merchant.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 * RSA证书签名工具
 */
public class RSAUtils {

	private static final String KEY_ALGORITHM = "RSA";
	private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

	/**
	 * 读取PEM(PKCS#8)私钥
	 * @param in 私钥文件流
	 * @param fileSuffix 文件类型, 只支持 PEM
	 * @param password 私钥密码, PEM时不用
	 * @param keyAlgorithm 密钥算法 RSA
	 * @return Base64编码的PKCS#8私钥
	 * @throws Exception
	 */
	public static String getRSAPrivateKeyByFileSuffix(InputStream in, String fileSuffix, String password, String keyAlgorithm) throws Exception {
		if (!"pem".equalsIgnoreCase(fileSuffix)) {
			throw new IllegalArgumentException("unsupported key file suffix: " + fileSuffix);
		}
		String pem = new String(readAll(in), "UTF-8");
		StringBuilder keyText = new StringBuilder();
		// Lines starting with five dashes are the BEGIN/END armour. The remaining lines are
		// trimmed and joined, so CRLF and LF files give the same Base64 body.
		for (String line : pem.split("\r?\n")) {
			if (!line.startsWith("-----")) {
				keyText.append(line.trim());
			}
		}
		KeyFactory keyFactory = KeyFactory.getInstance(keyAlgorithm);
		// generatePrivate throws unless the body is a PKCS#8 key of keyAlgorithm. The password
		// argument is never read.
		PrivateKey privateKey = keyFactory.generatePrivate(new PKCS8EncodedKeySpec(Base64.decodeBase64(keyText.toString())));
		return Base64.encodeBase64String(privateKey.getEncoded());
	}

	/**
	 * 用私钥对数据签名
	 * @param data 待签名数据
	 * @param privateKey Base64编码的PKCS#8私钥
	 * @return Base64编码的签名
	 * @throws Exception
	 */
	public static String sign(byte[] data, String privateKey) throws Exception {
		KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
		PrivateKey key = keyFactory.generatePrivate(new PKCS8EncodedKeySpec(Base64.decodeBase64(privateKey)));
		Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
		signature.initSign(key);
		signature.update(data);
		return Base64.encodeBase64String(signature.sign());
	}

	/**
	 * Reads until end of stream but does not close it, so closing the stream stays with the
	 * caller.
	 */
	private static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int count;
		while ((count = in.read(buffer)) != -1) {
			out.write(buffer, 0, count);
		}
		return out.toByteArray();
	}
}
