/*
 * Draws a single horizontal bar split into coloured segments, one per HomeChartElement, each as
 * wide as its percentage of the view width. The caller sets the elements, height and separator
 * width, then triggers a draw. onDraw rebuilds all rectangles and paints from those values and the
 * current width every time, so resizing needs no extra call. A strip in the card background colour
 * covers the right end of every segment except the last, separating neighbours. resetData zeroes
 * height and separator width, so both must be set again before the next draw.
 */
package com.evdazo.ebloc.ro.ui.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.HomeChartElement;

import java.util.ArrayList;
import java.util.List;

public class CustomHorizontalBarChart extends View {
    List<HomeChartElement> chartElementList;
    List<RectF> rectangleList = new ArrayList<>();
    List<RectF> whiteRectangleList = new ArrayList<>();
    float topLeftX;
    float bottomRightX;
    Paint whitePaint = new Paint();
    int chartHeight;
    int whiteSeparatorWidth;
    int rectangleStartingXPos = 0;
    float currentXPos;
    List<Paint> paintList = new ArrayList<>();

    public CustomHorizontalBarChart(Context context) {
        super(context);
    }

    public CustomHorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHorizontalBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHeight(int chartHeight) {
        this.chartHeight = chartHeight;
    }

    public void setWhiteSeparatorWidth(int whiteSeparatorWidth) {
        this.whiteSeparatorWidth = whiteSeparatorWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setElements has supplied a list.
        if (chartElementList != null) {
            prepareDataForChart();
            prepareWhiteSeparatorLine();
            drawElements(canvas);
        }
    }

    public void setElements(List<HomeChartElement> elementNames) {
        this.chartElementList = elementNames;
    }

    public void resetData() {
        rectangleList.clear();
        whiteRectangleList.clear();
        paintList.clear();

        chartHeight = 0;
        whiteSeparatorWidth = 0;
        rectangleStartingXPos = 0;
        currentXPos = 0;

        topLeftX = 0;
        bottomRightX = 0;
    }

    /**
     * Segments are laid end to end from x = 0. For width 300 and percentages 50, 30 and 20 they
     * span 0–150, 150–240 and 240–300, and with separator width 4 the first strip covers 146–150.
     * Percentages summing above 100 extend past the right edge.
     */
    private void prepareDataForChart() {
        rectangleList.clear();
        whiteRectangleList.clear();
        paintList.clear();
        currentXPos = 0;
        int counter = 0;
        for(HomeChartElement element : chartElementList) {
            topLeftX = rectangleStartingXPos + currentXPos;
            bottomRightX = topLeftX + getElementWidth(element.getPercentage());
            paintList.add(new Paint());
            paintList.get(counter).setColor(element.getColor());
            rectangleList.add(new RectF(topLeftX, 0, bottomRightX, chartHeight));
            whiteRectangleList.add(new RectF(bottomRightX - whiteSeparatorWidth, 0, bottomRightX, chartHeight));
            // This equals bottomRightX, so the next segment starts where this one ended.
            currentXPos = topLeftX + (bottomRightX - topLeftX);
            counter++;
        }
    }

    private void drawElements(Canvas canvas) {
        for (int i = 0; i < chartElementList.size(); i++) {
            drawNormalElement(canvas, i);
            // The last segment gets no strip, so the bar's right edge keeps its own colour.
            if (!isLastElement(i)) drawWhiteSeparator(canvas, i);
        }
    }

    private void drawNormalElement(Canvas canvas, int pos) {
        canvas.drawRect(rectangleList.get(pos), paintList.get(pos));
    }

    private void drawWhiteSeparator(Canvas canvas, int pos) {
        canvas.drawRect(whiteRectangleList.get(pos), whitePaint);
    }

    private void prepareWhiteSeparatorLine() {
        whitePaint.setColor(ContextCompat.getColor(getContext(), R.color.card_background));
    }

    /**
     * percent is on a 0–100 scale and the result is in pixels of the current view width. It is 0
     * before layout, when getWidth returns 0.
     */
    private float getElementWidth(float percent) {
        return (percent * getWidth()) / 100;
    }

    private boolean isLastElement(int pos) {
        return pos == (chartElementList.size() -1);
    }

}
