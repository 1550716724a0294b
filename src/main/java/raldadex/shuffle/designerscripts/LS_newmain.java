/*
 * Lays out a header bar with a square menu image centred in it, two image views centred in the
 * gaps on either side of the menu, and two labels under those views. Sizes come from the parent
 * width and the scale factor, and later steps read positions set earlier, so the assignments must
 * keep this order.
 */
package raldadex.shuffle.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LS_newmain {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
// With scale 2 the header sits 10 down, spans the full width and is 200 high.
views.get("imgheader").vw.setTop((int) (5.0d * ((double) scale)));
views.get("imgheader").vw.setWidth((int) (((double) width) * 1.0d));
views.get("imgheader").vw.setHeight((int) (100.0d * ((double) scale)));
// A square of 0.8 times the header height, centred horizontally: header height 200 and width 480
// give side 160 and left 160.
views.get("imgmenu").vw.setWidth((int) (((double) ((ViewWrapper) views.get("imgheader").vw).getHeight()) * 0.8d));
views.get("imgmenu").vw.setHeight(((ViewWrapper) views.get("imgmenu").vw).getWidth());
views.get("imgmenu").vw.setLeft((int) ((((double) width) * 1.0d) / 2.0d - (((double) ((ViewWrapper) views.get("imgmenu").vw).getWidth()) / 2.0d)));
// Centres against the header height measured from the parent's top, not the header's own top, so
// (200 - 160) / 2 gives 20.
views.get("imgmenu").vw.setTop((int) ((((double) ((ViewWrapper) views.get("imgheader").vw).getHeight()) - ((double) ((ViewWrapper) views.get("imgmenu").vw).getHeight())) / 2.0d));
views.get("solved").vw.setTop((int) (((double) ((ViewWrapper) views.get("imgheader").vw).getHeight()) / 2.0d));
views.get("solved").vw.setLeft(0);
views.get("imageview1").vw.setTop(((ViewWrapper) views.get("imgmenu").vw).getTop());
// Width is 0.7 of the gap left of the menu, and the view is then centred in that gap: menu left
// 160 gives width 112 and left 24.
views.get("imageview1").vw.setWidth((int) (((double) ((ViewWrapper) views.get("imgmenu").vw).getLeft()) * 0.7d));
views.get("imageview1").vw.setHeight(((ViewWrapper) views.get("imgmenu").vw).getHeight());
views.get("imageview1").vw.setLeft((int) ((((double) ((ViewWrapper) views.get("imgmenu").vw).getLeft()) - ((double) ((ViewWrapper) views.get("imageview1").vw).getWidth())) / 2.0d));
views.get("imageview2").vw.setTop(((ViewWrapper) views.get("imageview1").vw).getTop());
views.get("imageview2").vw.setWidth(((ViewWrapper) views.get("imageview1").vw).getWidth());
views.get("imageview2").vw.setHeight(((ViewWrapper) views.get("imgmenu").vw).getHeight());
// Centres in the gap between the menu's right edge and the parent's right edge: menu right 320,
// width 480 and view width 112 give left 344.
views.get("imageview2").vw.setLeft((int) ((((double) (((ViewWrapper) views.get("imgmenu").vw).getLeft() + ((ViewWrapper) views.get("imgmenu").vw).getWidth())) + ((((((double) width) * 1.0d) - ((double) (((ViewWrapper) views.get("imgmenu").vw).getLeft() + ((ViewWrapper) views.get("imgmenu").vw).getWidth()))) - ((double) ((ViewWrapper) views.get("imageview2").vw).getWidth())) / 2.0d))));
views.get("solved").vw.setWidth(((ViewWrapper) views.get("imageview1").vw).getWidth());
views.get("solved").vw.setLeft(((ViewWrapper) views.get("imageview1").vw).getLeft());
views.get("totalscore").vw.setLeft(((ViewWrapper) views.get("imageview2").vw).getLeft());
views.get("totalscore").vw.setWidth(((ViewWrapper) views.get("imageview2").vw).getWidth());
// Bottom-aligns the label with imageview1, using the label's existing height.
views.get("solved").vw.setTop((((ViewWrapper) views.get("imageview1").vw).getTop() + ((ViewWrapper) views.get("imageview1").vw).getHeight()) - ((ViewWrapper) views.get("solved").vw).getHeight());
views.get("totalscore").vw.setTop((((ViewWrapper) views.get("imageview2").vw).getTop() + ((ViewWrapper) views.get("imageview2").vw).getHeight()) - ((ViewWrapper) views.get("totalscore").vw).getHeight());
// Puts totalscore on the same line as solved, then stretches it from the menu's right edge to the
// parent's edge, 160 wide in the example.
views.get("totalscore").vw.setTop(((ViewWrapper) views.get("solved").vw).getTop());
views.get("totalscore").vw.setLeft(((ViewWrapper) views.get("imgmenu").vw).getLeft() + ((ViewWrapper) views.get("imgmenu").vw).getWidth());
views.get("totalscore").vw.setWidth((int) ((((double) width) * 1.0d) - ((double) (((ViewWrapper) views.get("imgmenu").vw).getLeft() + ((ViewWrapper) views.get("imgmenu").vw).getWidth()))));
}
}
