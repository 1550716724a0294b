/*
 * Lays out one list item: a background filling the item, a framed image inset from the top-left
 * corner, and two stacked labels filling the space right of the frame. Later steps read sizes set
 * by earlier ones, so the order of assignments matters.
 */
package raldadex.shuffle.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LS_lstitem {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
// The explicit assignments below run after this scaling pass, so they replace whatever it produced
// for the properties they set.
LayoutBuilder.scaleAll(views);
views.get("imgbg").vw.setWidth((int) (((double) width) * 1.0d));
views.get("imgbg").vw.setHeight((int) (((double) height) * 1.0d));
// The left assignment below also uses the item height, so the frame gets equal top and left gaps:
// height 100 and frame height 80 give top 10 and left 10.
views.get("imgframe").vw.setTop((int) (((((double) height) * 1.0d) - ((double) ((ViewWrapper) views.get("imgframe").vw).getHeight())) / 2.0d));
views.get("imgframe").vw.setLeft((int) (((((double) height) * 1.0d) - ((double) ((ViewWrapper) views.get("imgframe").vw).getHeight())) / 2.0d));
// Must follow the frame's left assignment: width 400, frame left 10 and frame width 80 give 310.
views.get("lstlabel1").vw.setWidth((int) ((((double) width) * 1.0d) - ((double) (((ViewWrapper) views.get("imgframe").vw).getLeft() + ((ViewWrapper) views.get("imgframe").vw).getWidth()))));
views.get("lstlabel2").vw.setWidth(((ViewWrapper) views.get("lstlabel1").vw).getWidth());
// Each label takes half the item height, truncated to int, so height 101 gives two 50-pixel
// labels.
views.get("lstlabel1").vw.setHeight((int) ((((double) height) * 1.0d) / 2.0d));
// Centres the image inside the frame on both axes.
views.get("lstimageview1").vw.setTop((int) (((double) ((ViewWrapper) views.get("imgframe").vw).getTop()) + ((((double) ((ViewWrapper) views.get("imgframe").vw).getHeight()) - ((double) ((ViewWrapper) views.get("lstimageview1").vw).getHeight())) / 2.0d)));
views.get("lstimageview1").vw.setLeft((int) (((double) ((ViewWrapper) views.get("imgframe").vw).getLeft()) + ((((double) ((ViewWrapper) views.get("imgframe").vw).getWidth()) - ((double) ((ViewWrapper) views.get("lstimageview1").vw).getWidth())) / 2.0d)));
views.get("lstlabel1").vw.setTop(((ViewWrapper) views.get("imgbg").vw).getTop());
views.get("lstlabel2").vw.setTop((int) ((((double) height) * 1.0d) / 2.0d));
views.get("lstlabel2").vw.setHeight((int) ((((double) height) * 1.0d) / 2.0d));
views.get("lstlabel1").vw.setLeft(((ViewWrapper) views.get("imgframe").vw).getLeft() + ((ViewWrapper) views.get("imgframe").vw).getWidth());
views.get("lstlabel2").vw.setLeft(((ViewWrapper) views.get("imgframe").vw).getLeft() + ((ViewWrapper) views.get("imgframe").vw).getWidth());
}
}
