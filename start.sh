#!/bin/sh
# The start: builds the app, then runs the backend stand-in and the app under Robolectric from its
# launcher (AppTour): a picture of each screen goes to app/target/screens, its texts to the output.
set -e
cd "$(dirname "$0")"
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test
cd app
exec java -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/cp.txt)" com.z1539433181.jxe.AppTour
