package DisplayGUI;

/**
 * The names of the tests as they stand in TestData.testName and in SCTDBData object names. The
 * first entry found inside a test name gives its index, so the order matters.
 */
public interface TestDataInfo {
    String[] testNames = {"NMask", "StrobeDelay", "TrimRange", "PipeLine", "FullBypass",
			  "ThreePointGain", "NPtGain", "NoiseOccupancy", "TimeWalk", "DoubleTriggerNoise"};
}
