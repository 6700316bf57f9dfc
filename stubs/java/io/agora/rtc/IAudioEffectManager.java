// Stand-in for the Agora RTC voice SDK (not served here; native engine): sound effects. No audio is
// played here; every call answers 0 (success).
package io.agora.rtc;

public interface IAudioEffectManager {
    int preloadEffect(int soundId, String filePath);

    int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish);

    int pauseEffect(int soundId);
}
