/*
 * Lays out the top of a puzzle screen: a header image with a score and its caption near its
 * bottom, then a rectangular frame of four corners and four edges beneath it. Frame thickness and
 * a bottom margin come from the scale factor, and each piece is placed from pieces set earlier, so
 * the order matters.
 */
package raldadex.shuffle.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LS_puzzletop {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
views.get("imgpuzzletop").vw.setTop((int) (5.0d * ((double) scale)));
views.get("imgpuzzletop").vw.setWidth((int) (((double) width) * 1.0d));
views.get("imgpuzzletop").vw.setHeight((int) (80.0d * ((double) scale)));
// Bottom-aligns the score 5*scale above the header's bottom edge: scale 2, header top 10, header
// height 160 and score height 40 give top 120.
views.get("score").vw.setTop((int) (((((double) (((ViewWrapper) views.get("imgpuzzletop").vw).getTop() + ((ViewWrapper) views.get("imgpuzzletop").vw).getHeight())) - (5.0d * ((double) scale))) - ((double) ((ViewWrapper) views.get("score").vw).getHeight()))));
views.get("score").vw.setLeft((int) (((((double) width) * 1.0d) / 2.0d) + (40.0d * ((double) scale))));
// The caption ends 5*scale left of the score.
views.get("scorelabel").vw.setLeft((int) (((double) ((ViewWrapper) views.get("score").vw).getLeft()) - (5.0d * ((double) scale)) - ((double) ((ViewWrapper) views.get("scorelabel").vw).getWidth())));
views.get("scorelabel").vw.setTop(((ViewWrapper) views.get("score").vw).getTop());
views.get("lblpuzzletitle").vw.setWidth((int) (((double) width) * 1.0d));
// im is the margin kept below the frame and is is the frame thickness; both pass through a string
// and are parsed back, and the int casts drop any fraction. Scale 2 gives 120 and 38.
String im = BA.NumberToString(60.0d * ((double) scale));
String is = BA.NumberToString(19.0d * ((double) scale));
views.get("imgful").vw.setWidth((int) Double.parseDouble(is));
views.get("imgful").vw.setHeight((int) Double.parseDouble(is));
// The left edges of imgful, imgfl and imgfbl are not set here, so those pieces keep their existing
// left positions.
views.get("imgful").vw.setTop(((ViewWrapper) views.get("imgpuzzletop").vw).getTop() + ((ViewWrapper) views.get("imgpuzzletop").vw).getHeight());
views.get("imgfur").vw.setTop(((ViewWrapper) views.get("imgful").vw).getTop());
views.get("imgfur").vw.setWidth((int) Double.parseDouble(is));
views.get("imgfur").vw.setHeight((int) Double.parseDouble(is));
// Right-aligned: width 480 and thickness 38 give left 442.
views.get("imgfur").vw.setLeft((int) (((double) width) * 1.0d - ((double) ((ViewWrapper) views.get("imgfur").vw).getWidth())));
views.get("imgft").vw.setTop(((ViewWrapper) views.get("imgful").vw).getTop());
views.get("imgft").vw.setLeft(((ViewWrapper) views.get("imgful").vw).getLeft() + ((ViewWrapper) views.get("imgful").vw).getWidth());
// The top edge spans the gap between the two top corners; with imgful at left 0 that runs from 38
// to 442, width 404.
views.get("imgft").vw.setWidth((((ViewWrapper) views.get("imgfur").vw).getLeft() - (((ViewWrapper) views.get("imgful").vw).getLeft() + ((ViewWrapper) views.get("imgful").vw).getWidth())));
views.get("imgft").vw.setHeight((int) Double.parseDouble(is));
views.get("imgfl").vw.setTop(((ViewWrapper) views.get("imgful").vw).getTop() + ((ViewWrapper) views.get("imgful").vw).getHeight());
views.get("imgfl").vw.setWidth((int) Double.parseDouble(is));
// Fills the height left after the top row, one thickness for the bottom row and im: height 800
// with the top row ending at 208 gives 434.
views.get("imgfl").vw.setHeight((int) ((((double) height) * 1.0d) - ((double) (((ViewWrapper) views.get("imgft").vw).getTop() + ((ViewWrapper) views.get("imgft").vw).getHeight())) - Double.parseDouble(is) - Double.parseDouble(im)));
views.get("imgfr").vw.setWidth((int) Double.parseDouble(is));
views.get("imgfr").vw.setTop(((ViewWrapper) views.get("imgfl").vw).getTop());
views.get("imgfr").vw.setHeight(((ViewWrapper) views.get("imgfl").vw).getHeight());
views.get("imgfr").vw.setLeft(((ViewWrapper) views.get("imgfur").vw).getLeft());
views.get("imgfbl").vw.setWidth(((ViewWrapper) views.get("imgful").vw).getWidth());
views.get("imgfbl").vw.setHeight(((ViewWrapper) views.get("imgful").vw).getHeight());
// The bottom row starts where the side strips end, 642 in the example, leaving exactly im below
// its 38-pixel pieces.
views.get("imgfbl").vw.setTop(((ViewWrapper) views.get("imgfl").vw).getTop() + ((ViewWrapper) views.get("imgfl").vw).getHeight());
views.get("imgfbr").vw.setTop(((ViewWrapper) views.get("imgfbl").vw).getTop());
views.get("imgfbr").vw.setHeight(((ViewWrapper) views.get("imgfbl").vw).getHeight());
views.get("imgfbr").vw.setWidth(((ViewWrapper) views.get("imgfbl").vw).getWidth());
views.get("imgfbr").vw.setLeft(((ViewWrapper) views.get("imgfur").vw).getLeft());
views.get("imgfb").vw.setTop(((ViewWrapper) views.get("imgfbl").vw).getTop());
views.get("imgfb").vw.setLeft(((ViewWrapper) views.get("imgft").vw).getLeft());
views.get("imgfb").vw.setWidth(((ViewWrapper) views.get("imgft").vw).getWidth());
views.get("imgfb").vw.setHeight((int) Double.parseDouble(is));
}
}
