// Stand-in for the app's backend server and the outside services it fronts here: images under
// static/ (a small PNG drawn from the path), temporary storage credentials (appregion/getStsToken)
// and WeChat Pay's unified order (pay/unifiedorder, XML).
package standin.backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static standin.backend.Json.obj;

final class FileRoutes {
    private static final Pattern OUT_TRADE_NO = Pattern.compile("<out_trade_no>(?:<!\\[CDATA\\[)?(.*?)(?:]]>)?</out_trade_no>");

    private FileRoutes() {
    }

    static void register(BackendServer s) {
        s.on("static/*", c -> {
            // 8x8 cells coloured from the path's hash, so each image differs and stays the same
            byte[] h = sha1(c.ex.getRequestURI().getPath());
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Color ink = new Color(h[0] & 0xff, h[1] & 0xff, h[2] & 0xff);
            for (int y = 0; y < 64; y++)
                for (int x = 0; x < 64; x++)
                    img.setRGB(x, y, ((h[(x / 8 + y / 8 * 8) % h.length] >> (x / 8 % 3)) & 1) == 1 ? ink.getRGB() : Color.WHITE.getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            c.type = "image/png";
            return out.toByteArray();
        });
        // Secret and Token here are hashes of a random id and, unlike real temporary credentials,
        // grant no storage access.
        s.on("appregion/getStsToken", c -> {
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            String id = UUID.randomUUID().toString().replace("-", "");
            return obj("result", "true", "StsToken", obj("Secret", hex(sha1(id)), "RequestId", UUID.randomUUID().toString().toUpperCase(),
                    "Expiration", iso.format(new Date(System.currentTimeMillis() + 3600000)), "Token", "CAIS" + hex(sha1("token" + id)) + id,
                    "Id", "STS." + id.substring(0, 20)));
        });
        // Only out_trade_no is checked; WeChat Pay's unified order also requires a valid sign and
        // other fields, and its success reply adds appid, mch_id and sign, omitted here.
        s.on("pay/unifiedorder", c -> {
            c.type = "text/xml;charset=UTF-8";
            Matcher m = OUT_TRADE_NO.matcher(c.body);
            if (!m.find() || m.group(1).isEmpty())
                return "<xml><return_code><![CDATA[FAIL]]></return_code><return_msg><![CDATA[缺少参数out_trade_no]]></return_msg></xml>";
            return "<xml><return_code><![CDATA[SUCCESS]]></return_code><return_msg><![CDATA[OK]]></return_msg>"
                    + "<result_code><![CDATA[SUCCESS]]></result_code><trade_type><![CDATA[APP]]></trade_type>"
                    + "<nonce_str><![CDATA[" + hex(sha1("nonce" + m.group(1))).substring(0, 16) + "]]></nonce_str>"
                    + "<prepay_id><![CDATA[wx" + hex(sha1(m.group(1))).substring(0, 30) + "]]></prepay_id></xml>";
        });
    }

    private static byte[] sha1(String s) throws Exception {
        return MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
