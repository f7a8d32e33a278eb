// Stand-in for the app's REST backend: media uploads (multipart) and media downloads (GET), with a placeholder PNG.
package backend;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

/**
 * Uploads: UploadPhoto.uploadBitmap (AppSavePhoto?UserUUIDCur=[&PhotoUUID=], part "pic", answer
 * {PhotoUUID}) and uploadFromChat / the UploadFile service (SaveFile?fId=, part "pic" or
 * "uploadedfile", answer CommandForChat). Downloads are GETs by ImageSetter, Picasso, Glide and
 * DownloadFiles; they carry no session cookie, so these routes are open. Nothing stored under the
 * asked UUID gets a plain grey PNG.
 */
final class MediaRoutes {
    private static final String M = "AppMedia/";
    private static byte[] placeholder;

    static void add(Backend b) {
        Store s = b.store;
        b.open(M + "AppSavePhoto", r -> {
            Req.Part pic = r.parts.get("pic");
            if (pic == null) return Reply.text(400, "no part pic");
            JsonObject o = new JsonObject();
            o.addProperty("PhotoUUID", s.putMedia(r.get("PhotoUUID"), pic.type(), pic.bytes()));
            return o;
        });
        b.open(M + "SaveFile", r -> {
            Req.Part file = r.parts.containsKey("pic") ? r.parts.get("pic") : r.parts.get("uploadedfile");
            if (file == null) return Reply.text(400, "no part pic or uploadedfile");
            JsonObject o = new JsonObject();
            o.addProperty("fId", s.putMedia(r.get("fId"), file.type(), file.bytes()));
            o.addProperty("fName", file.fileName().replaceAll(".*/", ""));
            o.addProperty("fType", file.type());
            o.addProperty("fUpload", true);
            return o;
        });
        b.open(M + "AppGetPhotoDCompress", r -> media(s, r.get("PhotoUUID")));
        b.open(M + "AppGetVideo", r -> media(s, r.get("VideoUUID")));
        b.open(M + "AppGetAudio", r -> media(s, r.get("AudioUUID")));
        // DownloadFiles asks for fName = <fId>.<extension of fType>
        b.open(M + "GetFile", r -> media(s, String.valueOf(r.get("fName")).replaceAll("\\.[^.]*$", "")));
    }

    static Reply media(Store s, String uuid) {
        Store.Media m = s.media(uuid);
        return m != null ? Reply.bytes(m.type(), m.bytes()) : Reply.bytes("image/png", placeholder());
    }

    static synchronized byte[] placeholder() {
        if (placeholder == null) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, 0xBDBDBD);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            placeholder = out.toByteArray();
        }
        return placeholder;
    }
}
