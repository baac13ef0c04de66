/*
 * Adds spacing around RecyclerView items by filling the item offsets for grid, staggered-grid and
 * linear layout managers; any other layout manager leaves the Rect untouched. getItemOffsets reads
 * the position, item count, orientation, span count and reverse flag, and hands them to one of two
 * calculators that only write into the given Rect. Each inner gap is split between the two
 * neighbours so that together they add up to spacing, while the outer edges get spacing only when
 * includeEdge is set.
 */
package app.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration
{
   /**
    * Companion has no members and a private constructor, so this field is its only instance.
    */
   public static final Companion Companion = new Companion();

   /**
    * Gap in pixels between neighbouring items, also used for the outer edges when includeEdge is
    * true.
    */
   private final int     spacing;
   private final boolean includeEdge;

   public GridSpacingDecoration( final int spacing, final boolean includeEdge )
   {
      this.spacing = spacing;
      this.includeEdge = includeEdge;
   }

   @Override
   public void getItemOffsets( final Rect outRect,               final View view,
                               final RecyclerView parent, final RecyclerView.State state )
   {
      final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

      // GridLayoutManager extends LinearLayoutManager, so it has to be tested first or grids would
      // take the linear branch.
      if ( layoutManager instanceof GridLayoutManager )
      {
         final int position = parent.getChildAdapterPosition( view );
         final int itemCount = state.getItemCount();
         final GridLayoutManager gridLayout = ( GridLayoutManager ) layoutManager;
         getGridOffsets( outRect, position, itemCount, ( gridLayout.getOrientation() ), ( gridLayout.getSpanCount() ), ( gridLayout.getReverseLayout() ) );
      }
      else if ( layoutManager instanceof StaggeredGridLayoutManager )
      {
         final int position = parent.getChildAdapterPosition( view );
         final int itemCount = state.getItemCount();
         final StaggeredGridLayoutManager staggeredLayout = ( StaggeredGridLayoutManager ) layoutManager;
         // StaggeredGridLayoutManager's orientation constants have the same values as
         // GridLayoutManager's, so the same switch in getGridOffsets handles them.
         getGridOffsets( outRect, position, itemCount, ( staggeredLayout.getOrientation() ), ( staggeredLayout.getSpanCount() ), ( staggeredLayout.getReverseLayout() ) );
      }
      else if ( layoutManager instanceof LinearLayoutManager )
      {
         final int position = parent.getChildAdapterPosition( view );
         final int itemCount = state.getItemCount();
         final LinearLayoutManager linearLayout = ( LinearLayoutManager ) layoutManager;
         // Only a reversed layout changes the order on screen; stacking from the end keeps it.
         getLinearOffsets( outRect, position, itemCount, ( linearLayout.getOrientation() ), ( linearLayout.getReverseLayout() ) );
      }
   }

   /**
    * Row and column come from the position alone: in a vertical grid column = position % spanCount
    * and row = position / spanCount, and a horizontal grid swaps them. lineCount rounds up, so 7
    * items over 3 spans give 3 lines.
    */
   private void getGridOffsets( final Rect rect, final int position, final int itemCount,
                                final int orientation, final int spanCount, final boolean reverse )
   {
      final boolean        lastItem    = position == itemCount - 1;
      final int            commonEdge  = includeEdge ? spacing : 0;
      final int            lastEdge    = lastItem ? commonEdge : spacing;
      final int            lineCount   = itemCount % spanCount == 0 ? ( itemCount / spanCount ) : ( itemCount / spanCount + 1 );
      final int                 column = ( orientation == GridLayoutManager.HORIZONTAL ) ? ( position / spanCount ) : ( position % spanCount );
      final int                row    = ( orientation == GridLayoutManager.HORIZONTAL ) ? ( position % spanCount ) : ( position / spanCount );
      final boolean        firstRow    = row == 0;
      final boolean        lastColumn  = ( orientation == GridLayoutManager.HORIZONTAL ) ? ( column == ( lineCount - 1 ) ) : ( column == ( spanCount - 1 ) );
      final boolean        lastRow     = ( orientation == GridLayoutManager.HORIZONTAL ) ? ( row == ( spanCount - 1 ) ) : ( row == ( lineCount - 1 ) );
      final int            firstEdge   = ( column == 0 ) ? commonEdge : 0;
      final int            finalRight  = lastColumn ? commonEdge : lastEdge;
      final int            topEdge     = firstRow ? commonEdge : 0;
      final int            finalBottom = lastRow ? commonEdge : spacing;

      switch ( orientation )
      {
         case GridLayoutManager.HORIZONTAL:
            // Along a horizontal scroll each column gets spacing on its right, with commonEdge on
            // the outer side of the first and last columns; reverse mirrors left and right so the
            // edges follow the on-screen order.
            rect.left = reverse ? finalRight : firstEdge;
            // The gap across spans is split proportionally: with includeEdge, spacing 12 and 3
            // spans, rows 0, 1, 2 get top 12, 8, 4 and bottom 4, 8, 12, so each inner gap is 4 + 8
            // = 12 and both outer edges get 12.
            rect.top = includeEdge ? ( spacing * ( spanCount - row ) / spanCount ) : ( spacing * row / spanCount );
            rect.right = reverse ? firstEdge : finalRight;
            rect.bottom =  ( includeEdge ? ( row + 1 ) : ( spanCount - row - 1 ) ) * spacing / spanCount;
            break;

         case GridLayoutManager.VERTICAL:
            // Without includeEdge, spacing 12 and 3 spans, columns 0, 1, 2 get left 0, 4, 8 and
            // right 8, 4, 0, so each inner gap is still 12 and the outer edges are 0.
            rect.left = ( includeEdge? ( spacing * ( spanCount - column ) ) : ( spacing * column ) ) / spanCount;
            // Each row adds spacing below itself, the first row gets commonEdge on top and the
            // last row commonEdge below; reverse swaps top and bottom.
            rect.top = reverse ? finalBottom : topEdge;
            rect.right = ( includeEdge ? ( spacing * ( column + 1 ) ) : ( spacing * ( spanCount - column - 1  ) ) ) / spanCount;
            rect.bottom = reverse ? topEdge : finalBottom;
            break;

         default:
            break;
      }
   }

   /**
    * Every item except the first gets spacing on its leading side, the first and last get
    * commonEdge on their outer side, and the cross-axis sides get commonEdge. With spacing 8,
    * includeEdge false and three vertical items, the tops are 0, 8, 8 and the bottoms all 0.
    */
   private void getLinearOffsets( final Rect rect, final int position, final int itemCount,
                                  final int orientation, final boolean reverse )
   {
      final boolean lastItem   = position == ( itemCount - 1 );
      final boolean firstItem  = position == 0;
      final int     commonEdge = includeEdge ? spacing : 0;
      final int     firstEdge  = firstItem ? commonEdge : spacing;
      final int     lastEdge   = lastItem ? commonEdge : 0;

      switch ( orientation )
      {
         case LinearLayoutManager.VERTICAL:
            rect.left = commonEdge;
            rect.top = reverse ? lastEdge : firstEdge;
            rect.right = commonEdge;
            rect.bottom = reverse ? firstEdge : lastEdge;
            break;

         case LinearLayoutManager.HORIZONTAL:
            rect.left = reverse ? lastEdge : firstEdge;
            rect.top = commonEdge;
            rect.right = reverse ? firstEdge : lastEdge;
            rect.bottom = commonEdge;
            break;
      }
   }

   public static final class Companion
   {
      private Companion()
      {
      }
   }
}
