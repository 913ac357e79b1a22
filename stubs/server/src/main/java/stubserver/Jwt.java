// Stand-in for the app's REST backend (which can't be had here): JSON Web Tokens signed with
// HS256 (HMAC-SHA256 via javax.crypto), payload {sub, name, iat, exp, jti}. The app decodes the
// token on the device and logs out once "exp" has passed; the server checks the signature.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.UUID;

final class Jwt {
    /** The claims the server issues and reads back. */
    record Claims(String sub, String name, long iat, long exp, String jti) {}

    static final long LIFETIME_SECONDS = 12 * 60 * 60;

    private static final Base64.Encoder ENC = Base64.getUrlEncoder().withoutPadding();
    private static final Base64.Decoder DEC = Base64.getUrlDecoder();
    private static final String HEADER = ENC.encodeToString(
            "{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));

    private final byte[] secret;

    Jwt(String secret) {
        this.secret = secret.getBytes(StandardCharsets.UTF_8);
    }

    /** A new token for the user, valid for twelve hours from nowSeconds. */
    Claims newClaims(String userCode, String name, long nowSeconds) {
        return new Claims(userCode, name, nowSeconds, nowSeconds + LIFETIME_SECONDS, UUID.randomUUID().toString());
    }

    String sign(Claims c) {
        JsonObject p = new JsonObject();
        p.addProperty("sub", c.sub());
        p.addProperty("name", c.name());
        p.addProperty("iat", c.iat());
        p.addProperty("exp", c.exp());
        p.addProperty("jti", c.jti());
        String body = HEADER + "." + ENC.encodeToString(p.toString().getBytes(StandardCharsets.UTF_8));
        return body + "." + ENC.encodeToString(hmac(body));
    }

    /**
     * The claims of a token whose signature is valid and whose algorithm is HS256, or null. Expiry
     * is left to the caller.
     */
    Claims verify(String token) {
        if (token == null) return null;
        String[] parts = token.trim().split("\\.", -1);
        if (parts.length != 3) return null;
        try {
            byte[] expected = hmac(parts[0] + "." + parts[1]);
            if (!MessageDigest.isEqual(expected, DEC.decode(parts[2]))) return null;
            JsonObject header = JsonParser.parseString(new String(DEC.decode(parts[0]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (!"HS256".equals(Wire.str(header, "alg"))) return null;
            JsonObject p = JsonParser.parseString(new String(DEC.decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            String sub = Wire.str(p, "sub");
            String jti = Wire.str(p, "jti");
            if (sub == null || jti == null || p.get("exp") == null) return null;
            long iat = p.has("iat") ? p.get("iat").getAsLong() : 0;
            return new Claims(sub, Wire.str(p, "name"), iat, p.get("exp").getAsLong(), jti);
        } catch (RuntimeException ex) {
            return null;
        }
    }

    private byte[] hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
