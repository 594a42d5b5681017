// Plain stand-in for Forge's ParallelDispatchEvent: enqueued work runs after the event, when the host calls standinRunWork
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class ParallelDispatchEvent extends Event implements IModBusEvent {
	private static final List<Runnable> work = new ArrayList<>();
	public void enqueueWork(Runnable task) { work.add(task); }
	public static void standinRunWork() {
		while (!work.isEmpty())
			work.remove(0).run();
	}
}
