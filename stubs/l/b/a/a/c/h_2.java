// Stand-in for MPAndroidChart's MarkerView (com.github.mikephil.charting.components.MarkerView,
// obfuscated as l.b.a.a.c.h_2), which no registry serves: a layout inflated into a view that the
// chart draws at the touched entry.
package l.b.a.a.c;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import l.b.a.a.d.f;
import l.b.a.a.f.b;
import l.b.a.a.j.c;

public class h_2 extends RelativeLayout {

    public h_2(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** Called with the touched entry before drawing (refreshContent): measures and lays out the view. */
    public void a(f entry, b highlight) {
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public c getOffset() {
        return new c(0f, 0f);
    }

    /** Draws the marker at the given point of the chart, shifted by getOffset(). */
    public void draw(Canvas canvas, float posX, float posY) {
        c offset = getOffset();
        int saveId = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
