# Remakes the locks (dev time, from the project root): the roots of the AAR graph, main and test.
# Then: python3 ../shared/tools/genpom.py locks/aars.lock bundle-main bundle-main/pom.xml --parent local.newsapp:news-parent:1.0 --skip-group org.jetbrains.kotlin (and aars.test.lock to bundle-test/pom.xml)
python3 /work/shared/tools/aarlock.py locks/aars.lock \
 androidx.appcompat:appcompat:1.7.1 androidx.activity:activity-compose:1.10.1 androidx.activity:activity-ktx:1.10.1 androidx.fragment:fragment-ktx:1.8.9 \
 androidx.recyclerview:recyclerview:1.4.0 androidx.compose.ui:ui:1.11.4 androidx.compose.foundation:foundation:1.11.4 androidx.compose.runtime:runtime:1.11.4 \
 androidx.compose.material3:material3:1.4.0 androidx.compose.material3:material3-adaptive-navigation-suite:1.4.0 androidx.compose.material3.adaptive:adaptive:1.2.0 androidx.compose.material:material:1.11.2 androidx.compose.animation:animation:1.11.4 androidx.compose.ui:ui-tooling-preview:1.11.4 androidx.compose.material:material-icons-core:1.7.8 \
 androidx.constraintlayout:constraintlayout:2.2.1 androidx.constraintlayout:constraintlayout-compose:1.1.1 \
 androidx.media3:media3-exoplayer:1.8.0 androidx.media3:media3-exoplayer-hls:1.8.0 androidx.media3:media3-exoplayer-dash:1.8.0 androidx.media3:media3-ui:1.8.0 androidx.media3:media3-datasource:1.8.0 androidx.media3:media3-extractor:1.8.0 androidx.media3:media3-database:1.8.0 androidx.media3:media3-datasource-okhttp:1.8.0 androidx.media3:media3-session:1.8.0 \
 com.google.android.material:material:1.13.0 \
 androidx.lifecycle:lifecycle-runtime-ktx:2.9.4 androidx.lifecycle:lifecycle-viewmodel-ktx:2.9.4 androidx.lifecycle:lifecycle-runtime-compose:2.9.4 androidx.lifecycle:lifecycle-process:2.9.4 androidx.lifecycle:lifecycle-viewmodel-compose:2.9.4 androidx.lifecycle:lifecycle-common-java8:2.9.4 \
 androidx.navigation:navigation-compose:2.9.8 \
 androidx.room:room-runtime:2.6.1 androidx.room:room-ktx:2.6.1 androidx.work:work-runtime-ktx:2.10.0 androidx.webkit:webkit:1.15.0 \
 androidx.swiperefreshlayout:swiperefreshlayout:1.1.0 androidx.coordinatorlayout:coordinatorlayout:1.2.0 androidx.mediarouter:mediarouter:1.8.1 androidx.media:media:1.7.0 \
 androidx.security:security-crypto:1.1.0 androidx.preference:preference-ktx:1.2.1 androidx.startup:startup-runtime:1.2.0 androidx.window:window:1.3.0 \
 androidx.metrics:metrics-performance:1.0.0 androidx.exifinterface:exifinterface:1.3.7 androidx.cardview:cardview:1.0.0 androidx.viewpager2:viewpager2:1.1.0 \
 androidx.core:core-ktx:1.16.0 androidx.core:core-splashscreen:1.0.1 androidx.databinding:viewbinding:9.1.1 \
 io.reactivex.rxjava2:rxandroid:2.1.1 com.jakewharton.rxbinding3:rxbinding:3.1.0 com.squareup.logcat:logcat:0.1 com.jakewharton.timber:timber:5.0.1 com.github.bumptech.glide:glide:4.16.0 \
 com.google.dagger:dagger-android:2.57.2 com.google.dagger:dagger-android-support:2.57.2 \
 com.google.android.gms:play-services-cast-framework:22.1.0 com.google.firebase:firebase-messaging:26.0.1 com.braze:android-sdk-ui:33.1.0 com.google.android.play:app-update-ktx:2.1.0 \
 com.mparticle:android-core:5.11.2 com.datadoghq:dd-sdk-android-logs:3.13.1 com.datadoghq:dd-sdk-android-rum:3.13.1 io.coil-kt.coil3:coil-compose:3.0.4 io.coil-kt.coil3:coil-network-okhttp:3.0.4 io.coil-kt.coil3:coil-gif:3.0.4 com.comscore:android-analytics:6.5.0 com.google.android.gms:play-services-location:21.3.0 com.google.android.gms:play-services-appset:16.1.0 com.conviva.sdk:conviva-core-sdk:4.0.39 \
 --test androidx.compose.ui:ui-test-junit4:1.11.4 androidx.compose.ui:ui-test-manifest:1.11.4 androidx.test:monitor:1.7.2 androidx.test:core:1.6.1 androidx.test.ext:junit:1.2.1 \
 --force org.jetbrains.kotlin:kotlin-stdlib:2.1.20
