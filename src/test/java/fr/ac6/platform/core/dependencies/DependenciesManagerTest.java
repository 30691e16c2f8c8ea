/*
 * Checks how DependenciesManager.getMatchedPackage picks a package for a dependency. Each test
 * builds a project holding one requesting package and three versions of a second package, then
 * resolves a PackageDependency by that second name. Among the versions a comparator accepts, the
 * highest must come back, and a dependency that no version or no package name satisfies must end
 * in NoMatchedDependencyException.
 */
package fr.ac6.platform.core.dependencies;

import static org.junit.Assert.assertEquals;

import fr.ac6.platform.core.PlatformProject;
import fr.ac6.platform.core.buildsteps.BuildStepsGraph;
import fr.ac6.platform.definitions.IPlatformPackage;
import fr.ac6.platform.definitions.PlatformPackage;

import org.junit.Test;

public class DependenciesManagerTest {
	private PlatformProject platform = new PlatformProject();
	/**
	 * Field initializers run in order before the constructor body, so platform already exists here
	 * and the requesting package is added before the other three versions.
	 */
	private IPlatformPackage busybox = addPackage("busybox", "1.36.1");

	public DependenciesManagerTest() {
		// The versions 1.2, 1.9 and 1.10 sort differently as text than as numbers, which lets the
		// assertions tell the two orderings apart.
		addPackage("zlib", "1.2");
		addPackage("zlib", "1.9");
		addPackage("zlib", "1.10");
	}

	private IPlatformPackage addPackage(String name, String version) {
		IPlatformPackage pkg = new PlatformPackage(name, version, null, "", true, new BuildStepsGraph());
		platform.addPackage(pkg);
		return pkg;
	}

	private String matchedVersion(String comparator, String version) throws NoMatchedDependencyException {
		return DependenciesManager.getMatchedPackage(busybox, new PackageDependency("zlib", comparator, version, null), platform).getVersion();
	}

	@Test
	public void eachComparatorGivesTheHighestMatchingVersion() throws Exception {
		// A null comparator and version accept every version. Expecting 1.10 rather than 1.9 means
		// versions are compared part by part as numbers, not as strings.
		assertEquals("1.10", matchedVersion(null, null));
		assertEquals("1.9", matchedVersion("atmost", "1.9"));
		assertEquals("1.10", matchedVersion("atleast", "1.9"));
		assertEquals("1.2", matchedVersion("equals", "1.2"));
		// Excluding 1.10 leaves 1.2 and 1.9, and 1.9 is the higher of those.
		assertEquals("1.9", matchedVersion("different", "1.10"));
	}

	@Test(expected = NoMatchedDependencyException.class)
	public void noVersionMatches() throws Exception {
		// No version reaches 1.10.1, since 1.10 is below it.
		matchedVersion("atleast", "1.10.1");
	}

	@Test(expected = NoMatchedDependencyException.class)
	public void noPackageHasTheName() throws Exception {
		DependenciesManager.getMatchedPackage(busybox, new PackageDependency("openssl", null, null, null), platform);
	}
}
