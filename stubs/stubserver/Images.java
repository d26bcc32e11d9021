// Stand-in image work of the backend replacement server (StubServer): seed pictures, the slider
// captcha, document pages for router/fileToImage, the handwriting-erase and homework-grading stand-ins.
package stubserver;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import jxl.Sheet;
import jxl.Workbook;

final class Images {
    static final int CAPTCHA_W = 310, CAPTCHA_H = 155, PIECE = 50;

    private Images() {
    }

    static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static BufferedImage read(byte[] data) {
        try {
            return data == null ? null : ImageIO.read(new ByteArrayInputStream(data));
        } catch (IOException e) {
            return null;
        }
    }

    /** A picture with a colour taken from the label, a frame and the label written in it. */
    static BufferedImage placeholder(String label, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((label.hashCode() & 0xff) / 255f, 0.25f, 0.95f));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.DARK_GRAY);
        g.setStroke(new BasicStroke(Math.max(2, w / 60f)));
        g.drawRect(2, 2, w - 5, h - 5);
        text(g, label, w / 10, h / 2 + h / 16, Math.max(10, h / 6));
        g.dispose();
        return img;
    }

    private static void text(Graphics2D g, String s, int x, int y, int size) {
        try {
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, size));
            g.drawString(s, x, y);
        } catch (Throwable noFonts) {
            // a JVM without fonts still gets the picture, just without its text
        }
    }

    /** Background with a hole at (x, y) and the matching piece; returns {back, piece}. */
    static byte[][] captcha(int x, int y, long seed) {
        Random r = new Random(seed);
        BufferedImage back = new BufferedImage(CAPTCHA_W, CAPTCHA_H, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = back.createGraphics();
        for (int i = 0; i < 40; i++) {
            g.setColor(new Color(r.nextInt(200) + 30, r.nextInt(200) + 30, r.nextInt(200) + 30));
            g.fillOval(r.nextInt(CAPTCHA_W) - 30, r.nextInt(CAPTCHA_H) - 30, 40 + r.nextInt(60), 40 + r.nextInt(60));
        }
        g.dispose();
        BufferedImage piece = new BufferedImage(PIECE, PIECE, BufferedImage.TYPE_INT_ARGB);
        Graphics2D p = piece.createGraphics();
        p.drawImage(back.getSubimage(x, y, PIECE, PIECE), 0, 0, null);
        p.setColor(Color.WHITE);
        p.drawRect(0, 0, PIECE - 1, PIECE - 1);
        p.dispose();
        Graphics2D h = back.createGraphics();
        h.setColor(new Color(0, 0, 0, 140));
        h.fillRect(x, y, PIECE, PIECE);
        h.dispose();
        return new byte[][]{png(back), png(piece)};
    }

    /**
     * Page images of a document: an .xls gives one page per sheet with its cells, a picture gives
     * itself, anything else one page naming the file. Zipped as 1.png, 2.png, ...
     */
    static byte[] documentPages(String name, byte[] data) throws IOException {
        List<BufferedImage> pages = new ArrayList<>();
        if (name.toLowerCase().endsWith(".xls")) {
            try {
                Workbook wb = Workbook.getWorkbook(new ByteArrayInputStream(data));
                for (Sheet sheet : wb.getSheets()) pages.add(sheetPage(sheet));
                wb.close();
            } catch (Exception unreadable) {
                pages.clear();
            }
        } else {
            BufferedImage img = read(data);
            if (img != null) pages.add(img);
        }
        if (pages.isEmpty()) pages.add(placeholder(name, 595, 842));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (int i = 0; i < pages.size(); i++) {
                zip.putNextEntry(new ZipEntry((i + 1) + ".png"));
                zip.write(png(pages.get(i)));
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    private static BufferedImage sheetPage(Sheet sheet) {
        BufferedImage img = new BufferedImage(595, 842, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 595, 842);
        g.setColor(Color.BLACK);
        int cols = Math.max(1, Math.min(sheet.getColumns(), 6)), cw = 555 / cols;
        for (int r = 0; r < Math.min(sheet.getRows(), 38); r++) {
            for (int c = 0; c < cols; c++) {
                g.drawRect(20 + c * cw, 20 + r * 20, cw, 20);
                text(g, sheet.getCell(c, r).getContents(), 24 + c * cw, 35 + r * 20, 12);
            }
        }
        g.dispose();
        return img;
    }

    /** Handwriting erase stand-in: coloured (pen) pixels turn white, dark print stays. */
    static byte[] erasePen(byte[] data) {
        BufferedImage img = read(data);
        if (img == null) return null;
        BufferedImage out = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                int rgb = img.getRGB(x, y), r = rgb >> 16 & 0xff, g = rgb >> 8 & 0xff, b = rgb & 0xff;
                int chroma = Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b));
                out.setRGB(x, y, chroma > 60 ? 0xffffff : rgb & 0xffffff);
            }
        }
        return png(out);
    }
}
