/*
 * Timer task that eases the wheel toward a target offset. Each run moves totalScrollY by a tenth
 * of the remaining offset, at least one pixel in its direction, and posts message 1000. It cancels
 * and posts 3000 when at most one pixel remains, or when a non-loop wheel reaches an edge.
 */
package app.wheel.task;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class WheelScrollTask extends TimerTask {
    public final WheelView wheelView;

    public int offset;
    public int realTotalOffset;
    public int realOffset;

    public WheelScrollTask(WheelView wheelView, int offset) {
        this.wheelView = wheelView;
        this.offset = offset;
        // Integer.MAX_VALUE means the remaining offset has not been read yet; the first run copies
        // offset into it.
        this.realTotalOffset = Integer.MAX_VALUE;
        this.realOffset = 0;
    }

    @Override
    public final void run() {
        if (realTotalOffset == Integer.MAX_VALUE)
            realTotalOffset = offset;
        // For example, 45 remaining moves 4 pixels, leaving 41. At 9 remaining, the product
        // truncates to 0 and the step becomes 1.
        realOffset = (int) ((float) realTotalOffset * 0.1F);
        if (realOffset == 0)
            realOffset =
                realTotalOffset < 0 ?
                    -1 : 1;
        // Remaining values of -1, 0 or 1 end the task before any move, so the last pixel is not
        // applied.
        if (Math.abs(realTotalOffset) <= 1) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(3000);
            return;
        }
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() + realOffset);
        if (!wheelView.isLoop()) {
            float itemHeight = wheelView.getItemHeight();
            float top = (-wheelView.getInitPosition()) * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
            // Reaching or passing either bound undoes this step's move, then stops the task.
            if (wheelView.getTotalScrollY() <= top || wheelView.getTotalScrollY() >= bottom) {
                wheelView.setTotalScrollY(wheelView.getTotalScrollY() - realOffset);
                wheelView.cancelFuture();
                wheelView.getHandler().sendEmptyMessage(3000);
                return;
            }
        }
        wheelView.getHandler().sendEmptyMessage(1000);
        // The remaining offset shrinks only after a completed step, so an edge stop leaves it
        // unchanged.
        realTotalOffset -= realOffset;
    }
}
