/*
 * Turns a logistic trace response into list rows. On success it walks the items in order and sets
 * each dateLabel so only the first entry of each calendar day shows a header, relabelling today
 * and yesterday. It then hands the list to the view's adapter and writes the time elapsed since
 * the last entry. The view's last year, month and day fields act as shared running state during
 * the walk. On failure it posts LogisticErrorTask.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class LogisticResultTask
        implements Runnable
{
    final LogisticTraceResult response;
    final LogisticQueryTask task;

    LogisticResultTask(LogisticQueryTask task, LogisticTraceResult response)
    {
        this.task = task;
        this.response = response;
    }

    @Override
    public final void run()
    {
        if (this.response.status.success) {
            for (int i = 0; i < this.response.trace.items.size(); i++) {
                try {
                    LogisticTraceItem traceItem = (LogisticTraceItem)this.response.trace.items.get(i);
                    // If a time cannot be parsed, the ParseException skips the item and its
                    // dateLabel keeps whatever value it had.
                    Date date = WeShopLogisticView.getDateFormat(this.task.clickListener.logisticView).parse(traceItem.time);

                    // The first item always gets a header and seeds the running day. It never gets
                    // the today or yesterday relabel, because that check sits only in the else
                    // branch.
                    if (i == 0) {
                        WeShopLogisticView.setLastYear(this.task.clickListener.logisticView, date.getYear());
                        WeShopLogisticView.setLastMonth(this.task.clickListener.logisticView, date.getMonth());
                        WeShopLogisticView.setLastDay(this.task.clickListener.logisticView, date.getDate());
                        // The label is the text from after the first "-" up to the first space.
                        // For a time of the form Y-M-D h:m:s it becomes M-D.
                        traceItem.dateLabel = traceItem.time.substring(traceItem.time.indexOf("-") + 1, traceItem.time.indexOf(" "));
                    }
                    else {
                        // An entry on the same day as the previous header gets an empty label,
                        // which the adapter hides. A new day moves the running day forward and
                        // gets a label.
                        if ((WeShopLogisticView.getLastYear(this.task.clickListener.logisticView) == date.getYear()) && (WeShopLogisticView.getLastMonth(this.task.clickListener.logisticView) == date.getMonth()) && (WeShopLogisticView.getLastDay(this.task.clickListener.logisticView) == date.getDate())) {
                            traceItem.dateLabel = "";
                        } else {
                            WeShopLogisticView.setLastYear(this.task.clickListener.logisticView, date.getYear());
                            WeShopLogisticView.setLastMonth(this.task.clickListener.logisticView, date.getMonth());
                            WeShopLogisticView.setLastDay(this.task.clickListener.logisticView, date.getDate());
                            traceItem.dateLabel = traceItem.time.substring(traceItem.time.indexOf("-") + 1, traceItem.time.indexOf(" "));
                        }

                        if (!traceItem.dateLabel.equals("")) {
                            Date now = new Date();
                            // Both Dates come from java.util.Date, so the year, month and day
                            // fields compare on the same basis.
                            if ((date.getYear() == now.getYear()) && (date.getMonth() == now.getMonth()) && (date.getDate() == now.getDate()))
                            {
                                traceItem.dateLabel = WeShopLogisticView.getActivity(this.task.clickListener.logisticView).getString(R.string.logistic_today);
                            }
                            // If the entry's date plus one day falls on today, the entry is
                            // yesterday. This check runs after the today check and replaces the
                            // label when it matches.
                            CalendarHelper nextDay = new CalendarHelper(date);
                            nextDay.addDays(1);
                            if ((nextDay.getYear() == now.getYear()) && (nextDay.getMonth() == now.getMonth()) && (nextDay.getDay() == now.getDate()))
                            {
                                traceItem.dateLabel = WeShopLogisticView.getActivity(this.task.clickListener.logisticView).getString(R.string.logistic_yesterday);
                            }
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }

            // The items now carry their labels, so the adapter can show or hide each header.
            WeShopLogisticView.getAdapter(this.task.clickListener.logisticView).setItems(this.response.trace.items);
            WeShopLogisticView.getAdapter(this.task.clickListener.logisticView).notifyDataSetChanged();

            try
            {
                if (this.response.trace.items.size() > 0) {
                    Date now = new Date();
                    // Once the walk is done, the running day is reset to today's date.
                    WeShopLogisticView.setLastYear(this.task.clickListener.logisticView, now.getYear());
                    WeShopLogisticView.setLastMonth(this.task.clickListener.logisticView, now.getMonth());
                    WeShopLogisticView.setLastDay(this.task.clickListener.logisticView, now.getDate());

                    // The elapsed time is measured from the last item in the list, not the first.
                    Date lastDate = WeShopLogisticView.getDateFormat(this.task.clickListener.logisticView).parse(((LogisticTraceItem)this.response.trace.items.get(this.response.trace.items.size() - 1)).time);

                    long elapsed = now.getTime() - lastDate.getTime();
                    // Whole days are the milliseconds divided by 86,400,000. Whole hours are
                    // counted the same way, then 24 per day is taken off to leave the remainder.
                    // For example, 30 hours elapsed gives days 1 and hours 6.
                    long days = elapsed / 1000L / 24L / 60L / 60L;
                    long hours = elapsed / 1000L / 60L / 60L;
                    hours -= 24L * days;
                    String elapsedText = WeShopLogisticView.getActivity(this.task.clickListener.logisticView).getString(R.string.logistic_elapsed);
                    // "#" receives the days and "*" the hours in the elapsed-time string.
                    elapsedText = elapsedText.replace("#", String.valueOf(days));
                    elapsedText = elapsedText.replace("*", String.valueOf(hours));
                    WeShopLogisticView.getElapsedTimeView(this.task.clickListener.logisticView).setText(elapsedText);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            WeShopLogisticView.getHandler(this.task.clickListener.logisticView).post(new LogisticErrorTask(this));
        }
    }
}
