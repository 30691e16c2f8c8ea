package fr.ac6.platform.core.buildsteps.tasks;

/**
 * The task that builds a package.
 */
public interface IBuildTask extends ITask {
}
