// Stand-in for the backend's side of the body encryption: holds an RSA-1024 key pair, opens the app's
// {"k","v"} POST bodies (k = RSA/ECB/PKCS1 of a 16-char AES key, v = AES-128/ECB/PKCS5 of the JSON) and
// seals the answers to them the same way, k encrypted with the private key (the app opens it with the public key).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HexFormat;

final class Crypto {
  private final KeyPair pair;

  Crypto() {
    try {
      KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
      g.initialize(1024);
      pair = g.generateKeyPair();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  /** X.509 SubjectPublicKeyInfo, standard Base64, one line. */
  String publicKeyBase64() {
    return Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
  }

  /** Whether a request body is the app's {k,v}, so that its answer is sealed too. */
  static boolean sealed(String body) {
    String t = body == null ? "" : body.trim();
    if (!t.startsWith("{")) return false;
    JsonElement e;
    try { e = JsonParser.parseString(t); } catch (Exception ex) { return false; }
    if (!e.isJsonObject()) return false;
    JsonObject o = e.getAsJsonObject();
    return o.size() == 2 && o.has("k") && o.has("v");
  }

  /** Returns the plain text of a request body: {k,v} is decrypted, anything else is passed through. */
  String open(String body) {
    String t = body == null ? "" : body.trim();
    if (!sealed(t)) return t;
    JsonObject o = JsonParser.parseString(t).getAsJsonObject();
    try {
      Base64.Decoder d = Base64.getMimeDecoder();
      Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
      rsa.init(Cipher.DECRYPT_MODE, pair.getPrivate());
      byte[] key = rsa.doFinal(d.decode(o.get("k").getAsString()));
      Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
      aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
      return new String(aes.doFinal(d.decode(o.get("v").getAsString())), StandardCharsets.UTF_8).trim();
    } catch (Exception ex) {
      throw new IllegalArgumentException("undecryptable body: " + ex);
    }
  }

  /** An answer as the app's ResponseDecryptInterceptor reads it: {k: RSA(private key, 16-char AES key), v: AES(key, json)}. */
  String seal(String json) {
    StringBuilder key = new StringBuilder();
    SecureRandom rnd = new SecureRandom();
    while (key.length() < 16) key.append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".charAt(rnd.nextInt(62)));
    try {
      Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
      rsa.init(Cipher.ENCRYPT_MODE, pair.getPrivate());
      Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
      aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.toString().getBytes(StandardCharsets.UTF_8), "AES"));
      JsonObject o = new JsonObject();
      o.addProperty("k", Base64.getEncoder().encodeToString(rsa.doFinal(key.toString().getBytes(StandardCharsets.UTF_8))));
      o.addProperty("v", Base64.getEncoder().encodeToString(aes.doFinal(json.getBytes(StandardCharsets.UTF_8))));
      return o.toString();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  static String sha256(String s) {
    try {
      return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}
