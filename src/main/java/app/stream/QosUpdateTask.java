/*
 * Scheduled retry that makes the QosStatistic attempt a non-forced qosupdate2 send.
 */
package app.stream;

public final class QosUpdateTask implements Runnable {
    final QosStatistic qos;

    QosUpdateTask(QosStatistic qos) {
        this.qos = qos;
    }

    @Override
    public final void run() {
        QosStatistic.runUpdate(qos);
    }
}
