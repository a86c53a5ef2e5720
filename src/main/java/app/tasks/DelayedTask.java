/*
 * Named task, built with BaseTask's flag set true, whose getDelay runs the compute block on each
 * call and then returns -1.
 */
package app.tasks;

public final class DelayedTask extends BaseTask {
    public final dd.f_2.c_2 computeBlock;

    public DelayedTask(String str, dd.f_2.c_2 block) {
        super(str, true);
        this.computeBlock = block;
    }

    @Override
    public long getDelay() {
        this.computeBlock.invoke();
        return -1;
    }
}
