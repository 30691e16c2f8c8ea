package fr.ac6.platform.core.buildsteps;

import fr.ac6.platform.core.buildsteps.tasks.ITask;

/**
 * The build steps of a package: the tasks that build it.
 */
public class BuildStepsGraph {
	private ITask[] tasks;

	public BuildStepsGraph(ITask... tasks) {
		this.tasks = tasks;
	}

	/**
	 * The first task that is an instance of that class.
	 */
	public ITask getTaskFromClass(Class<?> taskClass) throws TaskNotFoundException {
		for (ITask task : tasks) {
			if (taskClass.isInstance(task)) {
				return task;
			}
		}
		throw new TaskNotFoundException("No task of class " + taskClass.getName()); //$NON-NLS-1$
	}
}
