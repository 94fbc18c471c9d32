/*
 * Timer task that decelerates a fling on the wheel. The first run caps the velocity at ±2000. Each
 * run moves totalScrollY by a hundredth of the velocity and reduces the magnitude by 20, then
 * posts message 1000. On a non-loop wheel, hitting an edge clamps the scroll and sets a small
 * opposite velocity. Once the magnitude is 20 or less, the task cancels through cancelFuture and
 * posts message 2000.
 */
package app.wheel.task;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class WheelFlingTask extends TimerTask {
    public final WheelView wheelView;
    public final float velocityY;

    public float remainingVelocityY;

    public WheelFlingTask(WheelView wheelView, float velocityY) {
        this.wheelView = wheelView;
        this.velocityY = velocityY;
        // Integer.MAX_VALUE marks the velocity as not yet initialised
        this.remainingVelocityY = 0x7fffffff;
    }

    @Override
    public final void run() {
        // On the first run the sentinel is replaced by the capped velocity; for example, 3500
        // becomes 2000 and -500 stays -500.
        if (remainingVelocityY == Integer.MAX_VALUE) {
            if (Math.abs(velocityY) > 2000F)
                remainingVelocityY = velocityY > 0 ? 2000F : -2000F;
            else
                remainingVelocityY = velocityY;
        }
        // When 20 or less remains, the fling ends here instead of scrolling another step.
        if (Math.abs(remainingVelocityY) >= 0F && Math.abs(remainingVelocityY) <= 20F)
            {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        // The cast truncates toward zero; for example, 2000 gives 20 pixels this tick. A positive
        // velocity lowers totalScrollY.
        int distance = (int) (remainingVelocityY / 100F);
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() - distance);
        if (!wheelView.isLoop()) {
            float itemHeight = wheelView.getItemHeight();
            // The bounds are the scroll offsets of the first and last items relative to
            // initPosition; for example, 10 items of height 50 with initPosition 3 give top -150
            // and bottom 300.
            float top = (-wheelView.getInitPosition()) * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
            // Within a quarter item of an edge, that bound becomes the position before this step,
            // so the next test clamps back there when the step moved outward.
            if (wheelView.getTotalScrollY() - itemHeight * 0.25 < top)
                top = wheelView.getTotalScrollY() + distance;
            else if (wheelView.getTotalScrollY() + itemHeight * 0.25 > bottom) bottom = wheelView.getTotalScrollY() + distance;
            // The bounce velocity of 40 decays to 20 below, so the next run ends the fling.
            if (wheelView.getTotalScrollY() <= top) {
                remainingVelocityY = 40F;
                wheelView.setTotalScrollY((int) top);
            } else if (wheelView.getTotalScrollY() >= bottom) {
                wheelView.setTotalScrollY((int) bottom);
                remainingVelocityY = -40F;
            }
        }
        // The magnitude falls by 20 per run toward zero; for example, 2000 reaches 20 after 99
        // runs.
        if (remainingVelocityY < 0F)
            remainingVelocityY += 20F;
        else
            remainingVelocityY -= 20F;
        wheelView.getHandler().sendEmptyMessage(1000);
    }
}
