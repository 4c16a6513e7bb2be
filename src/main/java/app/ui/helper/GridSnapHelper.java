package app.ui.helper;

import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Snaps a RecyclerView page by page, a page holding columnCount * rowCount items.
 */
public class GridSnapHelper extends SnapHelper {
    /**
     * One page holds columnCount * rowCount items. Both must be positive, since
     * findTargetSnapPosition divides by their product.
     */
    public int columnCount = 1;
    public int rowCount = 1;

    public OrientationHelper verticalHelper;
    public OrientationHelper horizontalHelper;
    public RecyclerView recyclerView;

    public GridSnapHelper(int columnCount, int rowCount) {
        this.columnCount = columnCount;
        this.rowCount = rowCount;
    }

    /**
     * Keeps the RecyclerView because createScroller reads its context, so this must run before
     * createScroller is called.
     */
    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearSmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        // A layout manager that is not a RecyclerView.SmoothScroller.ScrollVectorProvider gets no
        // scroller, only null.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return (null);
        }
        return (new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // At 480 dpi this returns about 0.208, which is 100 / 480.
                return (100f / displayMetrics.densityDpi);
            }

            @Override
            public void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
                int[] snapDistances = GridSnapHelper.this.calculateDistanceToFinalSnap(recyclerView.getLayoutManager(), targetView);
                int dx = snapDistances[0];
                int dy = snapDistances[1];
                // The time comes from the larger of the two axis distances. When it is zero, no
                // action is set.
                int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));

                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator);
                }
            }

            @Override
            public int calculateTimeForScrolling(int dt) {
                // Caps the result of super.calculateTimeForScrolling at 100, whatever dt is.
                return Math.min(100, super.calculateTimeForScrolling(dt));
            }
        });
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];

        // An axis whose layout-manager check is false gets 0, so the snap never moves along that
        // axis.
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToTarget(layoutManager, targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToTarget(layoutManager, targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }

        return out;
    }

    public final int distanceToTarget(RecyclerView.LayoutManager layoutManager, View targetView, OrientationHelper helper) {
        // The reference point is helper.getStartAfterPadding() when getClipToPadding() is true
        // and 0 otherwise. findCenterView uses the same point, so the chosen view and this
        // distance agree.
        return helper.getDecoratedStart(targetView) - (
                layoutManager.getClipToPadding() ? helper.getStartAfterPadding() : 0
        );
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // The vertical check comes first, so vertical wins when both checks pass.
        if (layoutManager.canScrollVertically()) {
            return findCenterView(layoutManager, getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
        }

        return (null);
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // Returns -1 when there are no items, no start view or a -1 position. Otherwise it returns
        // the first position of the target page.
        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return (-1);
        }

        View firstView = null;
        OrientationHelper helper;
        if (layoutManager.canScrollVertically()) {
            helper = getVerticalHelper(layoutManager);
            firstView = findStartView(layoutManager, helper);

        } else if (layoutManager.canScrollHorizontally()) {
            helper = getHorizontalHelper(layoutManager);
            firstView = findStartView(layoutManager, helper);
        }
        if (firstView == null) {
            return (-1);
        }
        int firstViewPosition = layoutManager.getPosition(firstView);
        if (firstViewPosition == -1) {
            return (-1);
        }
        // Example with a 2 x 3 grid: the page size is 6. A first view at 8 is on page 1, and a
        // forward fling returns 12.
        int position = firstViewPosition / (columnCount * rowCount);

        final boolean forwardDirection;
        if (layoutManager.canScrollHorizontally()) {
            forwardDirection = velocityX > 0;
        } else {
            forwardDirection = velocityY > 0;
        }

        final boolean reverseLayout;
        if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) {
            RecyclerView.SmoothScroller.ScrollVectorProvider vectorProvider = (RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager;
            PointF vectorForEnd = vectorProvider.computeScrollVectorForPosition(itemCount - 1);
            if (vectorForEnd != null) {
                // A negative x or y toward the last item means the layout is reversed. A null
                // vector, or a layout manager that is not a ScrollVectorProvider, counts as normal.
                reverseLayout = vectorForEnd.x < 0 || vectorForEnd.y < 0;
            } else {
                reverseLayout = false;
            }
        } else {
            reverseLayout = false;
        }

        // A zero or backward velocity keeps the current page. In a reversed layout, a forward
        // fling steps one page back.
        if (reverseLayout) {
            if (forwardDirection) {
                position--;
            }

        } else if (forwardDirection) {
            position++;
        }

        return columnCount * rowCount * position;
    }

    /**
     * Picks the child with the smallest helper.getDecoratedStart value, and a tie keeps the
     * earlier child. Returns null when there are no children.
     */
    public final View findStartView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return (null);
        }

        View targetSnapView = null;
        int minStart = Integer.MAX_VALUE;
        for (int index = 0; index < childCount; index++) {
            View currentView = layoutManager.getChildAt(index);
            int currentStart = helper.getDecoratedStart(currentView);
            if (currentStart < minStart) {
                minStart = currentStart;
                targetSnapView = currentView;
            }
        }
        return (targetSnapView);
    }

    /**
     * Picks the child whose helper.getDecoratedStart value is nearest the reference point, and a
     * tie keeps the earlier child.
     */
    public final View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return (null);
        }

        View closestView = null;
        int containerCenter;
        if (layoutManager.getClipToPadding()) {
            containerCenter = helper.getStartAfterPadding();
        } else {
            containerCenter = 0;
        }
        int absClosest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            final View currentView = layoutManager.getChildAt(i);
            int currentCenter = Math.abs(helper.getDecoratedStart(currentView) - containerCenter);

            if (currentCenter < absClosest) {
                absClosest = currentCenter;
                closestView = currentView;
            }
        }

        return (closestView);
    }

    public final OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        // Rebuilt whenever its getLayoutManager() differs from the given layout manager, so a
        // swapped layout manager never reuses an old helper.
        if (verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }

        return (verticalHelper);
    }

    public final OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }

        return (horizontalHelper);
    }
}
